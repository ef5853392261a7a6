/*
 * Reads every row of the msg_center table, newest msg_create_time first, into MsgListEntity
 * objects. It emits the list as one item and then completes. When no dao is cached, it emits an
 * empty list instead of an error. It must be subscribed on a background thread.
 */
package app.msgcenter.fetch;

import android.database.Cursor;

import app.database.DatabaseCache;
import app.message.db.MsgCenterDao;
import app.message.db.MsgCenterDaoImpl;
import app.message.db.MsgListEntity;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import kotlin.collections.EmptyList;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import androidx.room.util.CursorUtil;

public final class QueryAllMessages<T> implements ObservableOnSubscribe<T> {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final QueryAllMessages INSTANCE = new QueryAllMessages<>();

    @Override
    public final void subscribe(ObservableEmitter<T> gVar) {
        MsgCenterDao msgCenterDao = DatabaseCache.msgCenterDao;
        List messages;
        if (msgCenterDao != null) {
            MsgCenterDaoImpl daoImpl = (MsgCenterDaoImpl) msgCenterDao;
            // The query has no bind arguments, hence the count of 0.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM msg_center ORDER BY msg_create_time DESC", 0);
            // Throws when called on the main thread, so subscribers must choose a background
            // scheduler.
            daoImpl.database.assertNotMainThread();
            Cursor cursor = DBUtil.query(daoImpl.database, query, false, null);
            try {
                // Each lookup throws if the column is missing, and the finally block still closes
                // the cursor.
                int autoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_id");
                int msgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msg_id");
                int msgTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msg_type");
                int msgStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msg_status");
                int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msg_create_time");
                int cursorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msg_cursor");
                int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msg_body");
                // Sized to the row count so the list does not need to grow.
                messages = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    MsgListEntity entity = new MsgListEntity();
                    // id is read without a null check. The other numeric columns become null
                    // when the stored value is NULL, so absent fields stay distinguishable from 0.
                    entity.id = cursor.getInt(autoIdIndex);
                    entity.messageId = cursor.isNull(msgIdIndex) ? null : Long.valueOf(cursor.getLong(msgIdIndex));
                    entity.messageType = cursor.isNull(msgTypeIndex) ? null : Integer.valueOf(cursor.getInt(msgTypeIndex));
                    entity.messageStatus = cursor.isNull(msgStatusIndex) ? null : Integer.valueOf(cursor.getInt(msgStatusIndex));
                    entity.msgCreateTime = cursor.isNull(createTimeIndex) ? null : Long.valueOf(cursor.getLong(createTimeIndex));
                    entity.messageCursor = cursor.isNull(cursorIndex) ? null : Long.valueOf(cursor.getLong(cursorIndex));
                    // Left null when the stored body is NULL.
                    entity.messageContent = cursor.getString(bodyIndex);
                    messages.add(entity);
                }
            } finally {
                cursor.close();
                // Returns the query object to Room's shared pool; it must not be used after this
                // call.
                query.release();
            }
        } else {
            // An immutable empty list, so consumers must copy it before adding to it.
            messages = EmptyList.INSTANCE;
        }
        ObservableEmitter<List<MsgListEntity>> emitter = (ObservableEmitter) gVar;
        // Exactly one list is emitted per subscription.
        emitter.onNext(messages);
        emitter.onComplete();
    }
}
