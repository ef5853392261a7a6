/*
 * Stand-in for the maker's downloader SDK base exception, under the short name the code uses (f.q.b.o.a.f.a).
 */
package f.q.b.o.a.f;

/** A download failure; field h is its message. */
public class a extends Exception {
    public final String h;

    public a(int code, String message) {
        super(message);
        this.h = message;
    }
}
