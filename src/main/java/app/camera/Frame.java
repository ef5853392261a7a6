package app.camera;

/**
 * One preview frame: the image bytes and when it arrived (ms). Listeners get it while it is being
 * dispatched; release() hands it back to its manager for reuse.
 */
public final class Frame {
    public final FrameManager manager;
    public byte[] data;
    public long time;

    public Frame(FrameManager manager) {
        this.manager = manager;
    }

    public void release() {
        data = null;
        time = 0L;
        if (manager != null) {
            manager.onFrameReleased(this);
        }
    }
}
