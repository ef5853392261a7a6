/*
 * Stand-in for the maker's video player UI SDK: the command that switches the playing resolution.
 */
package app.media.player.video.command;

import com.ss.ttvideoengine.Resolution;

/** Asks the player to play at resolution; manual when the user picked it. */
public class ResolutionRequest extends PlayerCommand {
    /** Command code of a resolution switch. */
    public static final int CODE = 216;

    public final String reason;
    public final boolean manual;
    public Resolution resolution;

    public ResolutionRequest(String reason, boolean manual) {
        super(CODE);
        this.reason = reason;
        this.manual = manual;
    }
}
