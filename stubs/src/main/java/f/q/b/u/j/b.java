/*
 * Stand-in for the maker's video player UI SDK layer-host interface, under the short name the code uses (f.q.b.u.j.b).
 */
package f.q.b.u.j;

/** The host the layers of a player live in. */
public interface b {
}
