/*
 * Stand-in for the maker's video player UI SDK: a player command with a code and an optional parameter
 * (the code also names it LayerCommand, VideoCommand and f.q.b.u.c.a).
 */
package app.media.player.video.command;

/**
 * A player command: 207 play, 208 pause, 209 seek to params (ms), 214 replay, 103/104 enter/leave full screen,
 * 217 set the speed to params; other codes are for the app's listeners.
 */
public class PlayerCommand implements CommandInfo {
    public final int command;
    public final Object params;

    public PlayerCommand(int command) {
        this(command, null);
    }

    public PlayerCommand(int command, Object params) {
        this.command = command;
        this.params = params;
    }

    @Override
    public int getCode() {
        return command;
    }
}
