/*
 * Stand-in for the maker's network-stack glue (org.chromium side), under the short name the code uses (p2.a.d).
 */
package p2.a;

/** Holds the app's network depend adapter in field a; a() is the shared instance. */
public final class d {
    private static final d instance = new d();

    /** The app's network depend adapter. */
    public volatile Object a;

    private d() {
    }

    public static d a() {
        return instance;
    }
}
