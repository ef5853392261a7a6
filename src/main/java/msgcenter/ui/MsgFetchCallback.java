/*
 * Callback contract with two fetch results: one list plus a flag, or two lists plus a flag.
 */
package msgcenter.ui;

import app.message.db.MsgListEntity;

import java.util.List;

public interface MsgFetchCallback {
    void onFetched(List<MsgListEntity> list, boolean z);

    void onFetchedWithExtra(List<MsgListEntity> list, List<MsgListEntity> list2, boolean z);
}
