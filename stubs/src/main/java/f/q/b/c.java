/*
 * Stand-in for the maker's account SDK app-environment interface, under the short name the code uses (f.q.b.c).
 */
package f.q.b;

/** The app's environment as the account SDK asks for it (context, host, adapters); implemented by the app. */
public interface c {
}
