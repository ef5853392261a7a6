/*
 * Stand-in for the maker's video player UI SDK command interface, under the short name the code uses (f.q.b.u.c.b).
 */
package f.q.b.u.c;

/** A command a layer sends to the player. */
public interface b {
    /** The command code. */
    int getCode();
}
