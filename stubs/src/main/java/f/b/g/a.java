/*
 * Stand-in for the maker's verification (captcha/risk) SDK instance, under the short name the code uses (f.b.g.a).
 * The captcha service is not available here: the instance keeps its configuration and verifies nothing.
 */
package f.b.g;

/** The verification SDK; b.a is the shared instance, b(config) configures it. */
public final class a {
    private volatile c config;

    private a() {
    }

    /** Holder of the shared instance. */
    public static final class b {
        public static final a a = new a();

        private b() {
        }
    }

    /** Configures the SDK (kept; no verification service is started). */
    public void b(c config) {
        this.config = config;
    }
}
