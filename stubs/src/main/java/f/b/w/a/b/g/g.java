/*
 * Stand-in for the maker's settings SDK storage interface, under the short name the code uses (f.b.w.a.b.g.g).
 */
package f.b.w.a.b.g;

/** Key-value storage for one settings interface: a = boolean, b = int, c = string reads. */
public interface g {
    boolean contains(String key);

    boolean a(String key);

    int b(String key);

    String c(String key);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putString(String key, String value);

    void apply();
}
