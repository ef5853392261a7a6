/*
 * Stand-in for the maker's settings SDK base-URL setter interface, under the short name the code uses (f.b.w.a.b.g.c).
 */
package f.b.w.a.b.g;

/** Receives the base URL the settings SDK was given; implemented by the app. */
public interface c {
    void a(String baseUrl);
}
