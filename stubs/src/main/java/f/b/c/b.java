/*
 * Stand-in for the maker's APM monitor agent, under the short name the code uses (f.b.c.b).
 * APM upload is not available here: the agent keeps the configuration it is given and reports nothing.
 */
package f.b.c;

/** The APM monitor agent; c.a is the shared instance, a(config) starts it. */
public final class b {
    private volatile f.b.c.w.b config;

    private b() {
    }

    /** Holder of the shared agent. */
    public static final class c {
        public static final b a = new b();

        private c() {
        }
    }

    /** Starts monitoring with config (kept; nothing is uploaded). */
    public void a(f.b.c.w.b config) {
        this.config = config;
    }
}
