package app.fullscreen.video;

import com.bytedance.common.utility.Logger;

/**
 * Logs getVideoInfo failures. It holds no state, so one shared INSTANCE serves every caller.
 */
public final class ErrorLogger<T> implements k2.a.q.d {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void a(Object throwable) {
        Logger.d("FullScreenViewModel", "getVideoInfo failed", (Throwable) throwable);
    }
}
