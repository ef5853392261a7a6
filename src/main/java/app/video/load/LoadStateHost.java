package app.video.load;

/**
 * Owner of a VideoLoadStateMachine, which the machine tells of every state change.
 */
public interface LoadStateHost {
    /** Called by the machine's transition listener after each transition. */
    void handleStateChange(VideoState from, VideoState to);
}
