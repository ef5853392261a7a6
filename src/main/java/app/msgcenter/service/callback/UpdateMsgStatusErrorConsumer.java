package app.msgcenter.service.callback;

import com.outline.text.builder.LogBuilder;
import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

/**
 * Only logs the failure at debug level. The error is neither rethrown nor retried.
 */
public final class UpdateMsgStatusErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable th) {
        StringBuilder builder = LogBuilder.begin("updateMsgStatusToDb, exception: ");
        builder.append(String.valueOf(th));
        Logger.d("msgcenter-MsgServiceImpl", builder.toString());
    }
}
