package app.init.tasks;

import com.bytedance.common.utility.Logger;

import app.events.js.JsMessage;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

/**
 * Startup error sink. After logging, it still posts the same tutor-check popup event that a failed
 * update check posts, sticky: the main screen may open only after it (after the login screens).
 */
public final class ErrorLogConsumer<T> implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public void accept(Object o) {
        ((Throwable) o).printStackTrace();
        Logger.i("InitLoadAppInfo", "InitLoadAppInfo Throwable ");
        EventBus.getDefault().postSticky(new JsMessage("pop_type_check_tutor"));
    }
}
