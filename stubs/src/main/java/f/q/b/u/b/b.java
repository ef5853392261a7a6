/*
 * Stand-in for the maker's video player UI SDK playback-state holder, under the short name the code uses (f.q.b.u.b.b).
 */
package f.q.b.u.b;

/** Holds the playback state a player is set up with. */
public interface b {
}
