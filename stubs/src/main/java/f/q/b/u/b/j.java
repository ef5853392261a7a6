/*
 * Stand-in for the maker's video player UI SDK player context type, under the short name the code uses (f.q.b.u.b.j).
 */
package f.q.b.u.b;

/** The player (video view) a player-listener callback comes from. */
public interface j {
}
