package app.msgcenter.fetch;

import android.database.Cursor;

import app.database.DatabaseCache;
import app.message.db.MsgCenterDao;
import app.message.db.MsgCenterDaoImpl;
import app.message.db.MsgListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads every stored message, newest creation time first. A fallback value is emitted when no user
 * DAO exists.
 */
public final class QueryAllMessages<T> implements k2.a.h<T> {
    public static final QueryAllMessages INSTANCE = new QueryAllMessages<>();

    @Override
    public final void a(k2.a.g<T> gVar) {
        MsgCenterDao msgCenterDao = DatabaseCache.userDao;
        List messages;
        if (msgCenterDao != null) {
            MsgCenterDaoImpl daoImpl = (MsgCenterDaoImpl) msgCenterDao;
            i2.u.j query = i2.u.j.a("SELECT * FROM msg_center ORDER BY msg_create_time DESC", 0);
            daoImpl.database.b();
            Cursor cursor = i2.u.p.b.a(daoImpl.database, query, false, null);
            try {
                // Columns are located by name once before the loop, so the table's column order
                // does not matter.
                int autoIdIndex = h2.a.a.a.a.a(cursor, "auto_id");
                int msgIdIndex = h2.a.a.a.a.a(cursor, "msg_id");
                int msgTypeIndex = h2.a.a.a.a.a(cursor, "msg_type");
                int msgStatusIndex = h2.a.a.a.a.a(cursor, "msg_status");
                int createTimeIndex = h2.a.a.a.a.a(cursor, "msg_create_time");
                int cursorIndex = h2.a.a.a.a.a(cursor, "msg_cursor");
                int bodyIndex = h2.a.a.a.a.a(cursor, "msg_body");
                // Presized to the row count, so filling the list never grows it.
                messages = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    MsgListEntity entity = new MsgListEntity();
                    // autoId is read without a null check. The other numeric columns become null
                    // when the stored value is NULL, so absent fields stay distinguishable from 0.
                    entity.autoId = cursor.getInt(autoIdIndex);
                    entity.msgId = cursor.isNull(msgIdIndex) ? null : Long.valueOf(cursor.getLong(msgIdIndex));
                    entity.msgType = cursor.isNull(msgTypeIndex) ? null : Integer.valueOf(cursor.getInt(msgTypeIndex));
                    entity.msgStatus = cursor.isNull(msgStatusIndex) ? null : Integer.valueOf(cursor.getInt(msgStatusIndex));
                    entity.msgCreateTime = cursor.isNull(createTimeIndex) ? null : Long.valueOf(cursor.getLong(createTimeIndex));
                    entity.messageCursor = cursor.isNull(cursorIndex) ? null : Long.valueOf(cursor.getLong(cursorIndex));
                    entity.msgBody = cursor.getString(bodyIndex);
                    messages.add(entity);
                }
            } finally {
                // Runs even if reading a row throws, so the cursor and the query are always
                // released.
                cursor.close();
                query.b();
            }
        } else {
            messages = l2.r.h.g_3;
        }
        k2.a.r.e.e.c.a<List<MsgListEntity>> emitter = (k2.a.r.e.e.c.a) gVar;
        emitter.a(messages);
        emitter.a();
    }
}
