package app.video.load;

/**
 * Interface with no methods. VideoLoadStateMachine takes one in its constructor.
 */
public interface LoadStateHost {
}
