package app.msgcenter.service.callback;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.DatabaseCache;
import app.message.db.MsgCenterDao;
import app.message.db.MsgCenterDaoImpl;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * Deletes every msg_center row whose msg_id is in msgIds, in one statement inside a transaction.
 * It emits "" and completes even when no DAO is available and nothing was deleted.
 */
public final class DeleteMsgSubscribe<T> implements ObservableOnSubscribe<String> {
    public final List msgIds;

    public DeleteMsgSubscribe(List msgIds) {
        this.msgIds = msgIds;
    }

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        MsgCenterDao msgCenterDao = DatabaseCache.msgCenterDao;
        if (msgCenterDao != null) {
            List list = this.msgIds;
            MsgCenterDaoImpl msgCenterDaoImpl = (MsgCenterDaoImpl) msgCenterDao;
            msgCenterDaoImpl.database.assertNotSuspendingTransaction();
            StringBuilder builder = new StringBuilder();
            builder.append("DELETE FROM msg_center where msg_id in (");
            // One placeholder per id. The binding loop below must fill exactly that many, starting
            // at index 1.
            StringUtil.appendPlaceholders(builder, list.size());
            String sql = builder.append(")").toString();
            SupportSQLiteStatement statement = msgCenterDaoImpl.database.compileStatement(sql);
            int index = 1;
            for (Long msgId : (List<Long>) list) {
                if (msgId == null) {
                    // A NULL id never matches in an IN list, so it deletes nothing.
                    statement.bindNull(index);
                } else {
                    statement.bindLong(index, msgId.longValue());
                }
                index++;
            }
            msgCenterDaoImpl.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                msgCenterDaoImpl.database.setTransactionSuccessful();
            } finally {
                msgCenterDaoImpl.database.endTransaction();
            }
        }
        emitter.onNext("");
        emitter.onComplete();
    }
}
