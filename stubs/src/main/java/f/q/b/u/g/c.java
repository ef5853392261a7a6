/*
 * Stand-in for the maker's video player UI SDK event, under the short name the code uses (f.q.b.u.g.c).
 */
package f.q.b.u.g;

/** A layer event of type b. */
public class c implements f_2 {
    public final int b;

    public c(int type) {
        this.b = type;
    }

    @Override
    public int getType() {
        return b;
    }
}
