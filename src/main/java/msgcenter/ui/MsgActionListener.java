package msgcenter.ui;

import app.message.db.MsgListEntity;

import java.util.List;

/**
 * Answer to a next-page load: deleteMsgs passes it to loadMore.
 */
public interface MsgActionListener {
    void onSuccess(List<MsgListEntity> entities, boolean hasMore);

    void onFail();
}
