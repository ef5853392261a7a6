/*
 * Stand-in for the maker's settings SDK storage factory interface, under the short name the code uses (f.b.w.a.b.g.h).
 */
package f.b.w.a.b.g;

/** Opens the storage with the given name; implemented by the app. */
public interface h {
    g a(String name);
}
