package app.msgcenter.fetch;

import app.message.db.MsgListEntity;
import msgcenter.ui.MsgActionListener;
import msgcenter.ui.MsgDeleteListener;

/**
 * The message center's list source: paging, refresh, delete and read marks.
 */
public interface MsgFetchCallback {
    void loadMore(boolean selectMode, MsgActionListener callback);

    void refresh(boolean useLocalIfRemoteFail, MsgDeleteListener callback);

    void deleteMessages(msgcenter.ui.MsgFetchCallback callback);

    void markRead(MsgListEntity entity, msgcenter.ui.MsgFetchCallback callback);
}
