/*
 * Stand-in for the maker's video player UI SDK state inquirer, under the short name the code uses (f.q.b.u.b.k.g).
 */
package f.q.b.u.b.k;

/** Answers questions about the player's state: c() the duration in ms, j()/k()/l() state flags. */
public interface g {
    /** The video duration in ms. */
    long c();

    /** Whether the player is in full screen. */
    boolean j();

    /** Whether playback was paused by the user. */
    boolean k();

    /** Whether playback has completed. */
    boolean l();
}
