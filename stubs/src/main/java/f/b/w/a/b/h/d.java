/*
 * Stand-in for the maker's settings SDK instance creator, under the short name the code uses (f.b.w.a.b.h.d).
 */
package f.b.w.a.b.h;

/** Creates an instance of the given class; implemented by the generated settings classes. */
public interface d {
    <T> T a(Class<T> type);
}
