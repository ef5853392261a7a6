/*
 * Stand-in for the maker's JS-bridge SDK privilege registry, under the short name the code uses (f.b.f0.b.e.c_3).
 */
package f.b.f0.b.e;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Privilege of each bridge method name. */
public final class c_3 {
    private static final Map<String, String> privileges = new ConcurrentHashMap<>();

    private c_3() {
    }

    /** Sets the privilege ("public", "protected", ...) of a bridge method. */
    public static void a(String method, String privilege) {
        privileges.put(method, privilege);
    }
}
