package app.msgcenter.service.callback;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

/**
 * Logs the delete's completion. The emitted empty string is ignored.
 */
public final class DeleteMsgSuccessConsumer implements Consumer<String> {

    @Override
    public void accept(String str) {
        Logger.d("msgcenter-MsgServiceImpl", "deleteMsgToDb, accept");
    }
}
