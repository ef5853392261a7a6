/*
 * Stand-in for the maker's JS-bridge SDK bridge-context interface, under the short name the code uses (f.b.f0.b.q.d).
 */
package f.b.f0.b.q;

/** The context a bridge call runs in. */
public interface d {
}
