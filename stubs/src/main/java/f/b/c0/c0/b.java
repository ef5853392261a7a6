/*
 * Stand-in for the maker's HTTP client header under the short name the code uses (f.b.c0.c0.b);
 * the same class as com.bytedance.retrofit2.client.Header.
 */
package f.b.c0.c0;

/** One HTTP header (name, value). */
public class b extends com.bytedance.retrofit2.client.Header {
    public b(String name, String value) {
        super(name, value);
    }
}
