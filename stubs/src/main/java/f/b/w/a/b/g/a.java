/*
 * Stand-in for the maker's settings SDK request-service interface, under the short name the code uses (f.b.w.a.b.g.a).
 */
package f.b.w.a.b.g;

/** Fetches the remote settings; implemented by the app. */
public interface a {
    b a();
}
