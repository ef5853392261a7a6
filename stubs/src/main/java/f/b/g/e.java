/*
 * Stand-in for the maker's verification SDK string utility, under the short name the code uses (f.b.g.e).
 */
package f.b.g;

/** String helpers. */
public final class e {
    private e() {
    }

    /** Whether s is null or empty. */
    public static boolean k(String s) {
        return s == null || s.length() == 0;
    }
}
