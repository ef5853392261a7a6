/*
 * Callbacks reporting completion, resolution changes, errors with a boxed error type, buffering,
 * and loading.
 */
package app.video.load;

import com.ss.ttvideoengine.Resolution;

public interface VideoPlayerListener {
    void onCompleted();
    void onResolutionChanged(Resolution resolution);
    void onError(com.ss.ttvideoengine.utils.Error player, Integer errorType);
    void onBuffering();
    void onLoaded();
}
