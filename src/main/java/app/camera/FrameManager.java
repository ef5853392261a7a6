package app.camera;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Keeps released preview frames for reuse, so a new frame does not need a new object each time;
 * knows the byte size of a frame for the preview size and format.
 */
public final class FrameManager {
    public static final int POOL_SIZE = 2;

    public final Queue<Frame> framePool = new LinkedBlockingQueue<>(POOL_SIZE);
    public int bufferSize = -1;
    public CameraSize frameSize;

    /** Sets the frame size of the next frames from the format's bits per pixel and the size. */
    public int allocate(int bitsPerPixel, CameraSize size) {
        frameSize = size;
        bufferSize = size == null ? -1 : (int) Math.ceil(bitsPerPixel * (long) size.width * size.height / 8.0);
        return bufferSize;
    }

    /** Takes a frame back; the pool keeps at most POOL_SIZE. */
    public void onFrameReleased(Frame frame) {
        framePool.offer(frame);
    }

    public void reset() {
        framePool.clear();
        bufferSize = -1;
        frameSize = null;
    }
}
