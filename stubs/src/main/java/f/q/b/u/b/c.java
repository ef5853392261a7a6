/*
 * Stand-in for the maker's video player UI SDK player configuration, under the short name the code uses (f.q.b.u.b.c).
 */
package f.q.b.u.b;

/** Player configuration a player is set up with. */
public interface c {
}
