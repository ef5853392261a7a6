/*
 * Stand-in for the maker's APM provider interface, under the short name the code uses (f.b.c.t.d).
 */
package f.b.c.t;

/** A provider the APM SDK can be handed; implemented by the app. */
public interface d {
}
