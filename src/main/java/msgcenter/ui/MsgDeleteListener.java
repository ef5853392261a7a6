package msgcenter.ui;

import app.message.db.MsgListEntity;

import java.util.List;

/**
 * Answer to a refresh: confirmDelete passes it to refresh.
 */
public interface MsgDeleteListener {
    void onSuccess(List<MsgListEntity> entities, boolean hasMore);

    void onFail();
}
