/*
 * Stand-in for an unidentified outside library class (no public artifact found), under the short
 * name the code uses (f.f.a.a.b.y5.f, written f_2). The code only looks values up in it by a char key.
 */
package f.f.a.a.b.y5;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/** A table of values keyed by char. */
public class f_2 {
    private final Map<Character, Object> values = new HashMap<>();

    /** The value for key; when it is missing, throws if required is set, else returns null. */
    public Object d(char key, boolean required) {
        Object value = values.get(key);
        if (value == null && required) {
            throw new NoSuchElementException("No value for " + key);
        }
        return value;
    }

    /** The value for key, or null. */
    public Object e(char key) {
        return d(key, false);
    }
}
