/*
 * Stand-in for the maker's tracking SDK track-handler interface, under the short name the code uses (f.l.a.b.d).
 */
package f.l.a.b;

/** Something events can be tracked from (a page or view); implemented by the app. */
public interface d {
}
