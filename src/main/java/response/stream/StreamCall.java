package response.stream;

import request.ProgressListener;

/**
 * A call whose response body is read as a stream (see ResponseBodyWrapper).
 */
public final class StreamCall {
    private StreamCall() {
    }

    /**
     * Listener of a streamed response: told when the stream is closed, so it can check whether
     * the call failed.
     */
    public interface Tracker extends ProgressListener {
        void checkFails();
    }
}
