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
 * Sets msg_status to status for every row whose msg_id is in msgIds, in one transaction. It emits
 * "" and completes even when no DAO is available and nothing was updated.
 */
public final class UpdateMsgStatusSubscribe<T> implements ObservableOnSubscribe<String> {
    public final int status;
    public final List msgIds;

    public UpdateMsgStatusSubscribe(int status, List msgIds) {
        this.status = status;
        this.msgIds = msgIds;
    }

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        MsgCenterDao msgCenterDao = DatabaseCache.msgCenterDao;
        if (msgCenterDao != null) {
            int status = this.status;
            List list = this.msgIds;
            MsgCenterDaoImpl msgCenterDaoImpl = (MsgCenterDaoImpl) msgCenterDao;
            msgCenterDaoImpl.database.assertNotSuspendingTransaction();
            StringBuilder builder = new StringBuilder();
            builder.append("UPDATE msg_center SET msg_status = ");
            builder.append("?");
            builder.append(" WHERE msg_id in (");
            // One placeholder per id. These follow the status placeholder, so ids are bound from
            // index 2.
            StringUtil.appendPlaceholders(builder, list.size());
            String sql = builder.append(")").toString();
            SupportSQLiteStatement statement = msgCenterDaoImpl.database.compileStatement(sql);
            statement.bindLong(1, (long) status);
            int index = 2;
            for (Long msgId : (List<Long>) list) {
                if (msgId == null) {
                    // A NULL id never matches in an IN list, so it updates no row.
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
