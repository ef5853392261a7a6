/*
 * Stand-in for the maker's video player UI SDK command, under the short name the code uses (f.q.b.u.c.a).
 */
package f.q.b.u.c;

/** A player command: a code (e.g. 209 seek, 214 pause) and an optional parameter. */
public class a implements b {
    public final int a;
    public final Object b;

    public a(int code) {
        this(code, null);
    }

    public a(int code, Object param) {
        this.a = code;
        this.b = param;
    }

    @Override
    public int getCode() {
        return a;
    }
}
