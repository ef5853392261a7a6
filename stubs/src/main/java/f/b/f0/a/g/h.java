/*
 * Stand-in for the maker's account SDK verification handler, under the short name the code uses (f.b.f0.a.g.h).
 */
package f.b.f0.a.g;

/** Listener of one verification: a the request, b the flow it belongs to. */
public class h implements f.q.b.f.i.a.a_2 {
    public final Object a;
    public final i b;

    public h(Object a, i b) {
        this.a = a;
        this.b = b;
    }
}
