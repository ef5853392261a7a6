/*
 * Writes a given message list to the local message table in one transaction, then emits that same
 * list once and completes. When no dao is cached, it skips the write but still emits the list.
 */
package app.msgcenter.fetch;

import app.database.DatabaseCache;
import app.message.db.MsgCenterDao;
import app.message.db.MsgCenterDaoImpl;
import app.message.db.MsgListEntity;
import app.util.AppUtils;

import java.util.List;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class EmptyDbAndInsert<T> implements ObservableOnSubscribe<T> {
    /**
     * Stored as passed in, so later changes by the caller show up in what is written and emitted.
     */
    public final List messages;

    public EmptyDbAndInsert(List list) {
        this.messages = list;
    }

    @Override
    public final void subscribe(ObservableEmitter<T> gVar) {
        MsgCenterDao msgCenterDao = DatabaseCache.msgCenterDao;
        if (msgCenterDao != null) {
            MsgCenterDaoImpl daoImpl = (MsgCenterDaoImpl) msgCenterDao;
            daoImpl.database.beginTransaction();
            try {
                AppUtils.replaceItems(daoImpl, this.messages);
                // If replaceItems throws, this line is skipped, and endTransaction rolls the write
                // back before the exception leaves subscribe.
                daoImpl.database.setTransactionSuccessful();
            } finally {
                daoImpl.database.endTransaction();
            }
        }
        ObservableEmitter<List<MsgListEntity>> emitter = (ObservableEmitter) gVar;
        emitter.onNext(this.messages);
        emitter.onComplete();
    }
}
