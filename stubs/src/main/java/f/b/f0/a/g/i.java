/*
 * Stand-in for the maker's account SDK verification flow, under the short name the code uses (f.b.f0.a.g.i).
 * Captcha/risk verification is not available here: nothing starts a flow.
 */
package f.b.f0.a.g;

/** A verification flow: j its state, a(x) ends it as failed, b() goes on after a passed verification. */
public class i {
    public f.b.f0.a.f.b j;

    public i(f.b.f0.a.f.b state) {
        this.j = state;
    }

    /** Ends the flow as failed. */
    public void a(Object request) {
        this.j = null;
    }

    /** Goes on after a passed verification. */
    public void b() {
    }
}
