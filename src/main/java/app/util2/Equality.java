/*
 * Supplies one shared null-safe equality checker: identical references or two nulls match, and
 * otherwise the first argument's equals decides.
 */
package app.util2;

public class Equality {
    public static final EqualityChecker EQUALITY = new EqualityChecker();

    public static class EqualityChecker {
        private EqualityChecker() {
        }
       public boolean isEqual(Object obj1, Object obj2) {
            return obj1 == obj2 || (obj1 != null && obj1.equals(obj2));
        }
    }
}
