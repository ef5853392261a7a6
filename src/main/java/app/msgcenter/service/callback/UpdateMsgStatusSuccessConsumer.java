package app.msgcenter.service.callback;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

/**
 * Logs the update's completion. The emitted empty string is ignored.
 */
public final class UpdateMsgStatusSuccessConsumer implements Consumer<String> {

    @Override
    public void accept(String str) {
        Logger.d("msgcenter-MsgServiceImpl", "updateMsgStatusToDb, accept");
    }
}
