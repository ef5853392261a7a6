package app.camera;

/**
 * Processes the camera's preview frames, one after another on the frame worker. The frame is
 * released after process returns, so it must not be kept.
 */
public interface PagingListener {
    void process(Frame frame);
}
