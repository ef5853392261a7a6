/*
 * Error consumer for the uncropped-image save that only logs the failure message under the
 * submit-Search tag; uploadOriginImage passes its single shared instance.
 */
package app.search.submit;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

public final class UncroppedSaveErrorLogger<T> implements Consumer {
    public static final UncroppedSaveErrorLogger instance = new UncroppedSaveErrorLogger<>();

    @Override
    public void accept(Object value) {
        Throwable it = (Throwable) value;
        String tag = "submit-Search";
        String msg = "save uncropped image fail " + it.getMessage();
        Logger.e(tag, msg);
    }
}
