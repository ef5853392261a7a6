/*
 * Stand-in for the maker's analytics SDK app-context interface, under the short name the code uses (f.q.b.h.a).
 */
package f.q.b.h;

/** The app's identity as the analytics SDK asks for it; implemented by the app. */
public interface a {
}
