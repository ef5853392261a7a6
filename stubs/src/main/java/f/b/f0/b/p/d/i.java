/*
 * Stand-in for the maker's JS-bridge SDK WebView-bridge options type, under the short name the code uses (f.b.f0.b.p.d.i).
 */
package f.b.f0.b.p.d;

/** Options for attaching the JS bridge to a WebView (none are defined here). */
public interface i {
}
