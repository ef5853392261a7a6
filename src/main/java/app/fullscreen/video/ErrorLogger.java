/*
 * Shared RxJava error consumer. It writes a failed video-info request's throwable to the debug log
 * under the FullScreenViewModel tag.
 */
package app.fullscreen.video;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void accept(Object throwable) {
        Logger.d("FullScreenViewModel", "getVideoInfo failed", (Throwable) throwable);
    }
}
