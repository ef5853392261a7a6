/*
 * Stand-in for the maker's settings SDK default-value provider, under the short name the code uses (f.b.w.a.b.g.i.a).
 */
package f.b.w.a.b.g.i;

/** Gives the default value of a setting. */
public interface a<T> {
    T a();
}
