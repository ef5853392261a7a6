/*
 * Stand-in for the maker's video player UI SDK event interface, under the short name the code uses (f.q.b.u.g.f, written f_2).
 */
package f.q.b.u.g;

/** An event sent to the layers of a player. */
public interface f_2 {
    /** The event type. */
    int getType();
}
