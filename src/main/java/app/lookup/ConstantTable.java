/*
 * Holds a static string-to-integer map seeded once at class load; lookup returns null for absent
 * keys.
 */
package app.lookup;

import java.util.HashMap;

public final class ConstantTable {
    public static HashMap<String, Integer> constants = new HashMap<>();

    static {
        constants.put("xx", 12334);
    }

    public static Integer lookup(String key) {
        return constants.get(key);
    }
}
