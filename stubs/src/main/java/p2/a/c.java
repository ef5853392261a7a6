/*
 * Stand-in for the maker's network-stack glue (org.chromium side), under the short name the code uses (p2.a.c).
 */
package p2.a;

/** Registry of the app's network depend adapter; q() is the shared instance. */
public final class c {
    private static final c instance = new c();

    private volatile Object adapter;

    private c() {
    }

    public static c q() {
        return instance;
    }

    /** Registers the app's network depend adapter. */
    public void a(Object adapter) {
        this.adapter = adapter;
    }
}
