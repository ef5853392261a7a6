/*
 * Stand-in for the maker's video player UI SDK: a command a layer sends to the player (also named f.q.b.u.c.b).
 */
package app.media.player.video.command;

/** A command a layer sends to the player through its layer host. */
public interface CommandInfo {
    /** The command code. */
    int getCode();
}
