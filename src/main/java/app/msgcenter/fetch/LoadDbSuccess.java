/*
 * Takes a loaded message list and may add a repository-supplied install message in date order. It
 * then reports the result to the view and replaces the repository's cached message list with it.
 */
package app.msgcenter.fetch;

import app.message.db.MsgListEntity;
import msgcenter.ui.MsgDeleteListener;

import com.bytedance.common.utility.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class LoadDbSuccess implements Consumer {
    /**
     * Supplies fakeInstallMsg and owns the messages cache that this consumer overwrites.
     */
    public final MsgFetchRepository repository;
    public final MsgDeleteListener view;

    public LoadDbSuccess(MsgFetchRepository msgFetchRepository, MsgDeleteListener msgDeleteListener) {
        this.repository = msgFetchRepository;
        this.view = msgDeleteListener;
    }

    @Override
    public void accept(Object o) {
        List list = (List) o;
        Logger.d("msgcenter-MsgFetchRepository", "onLoadDb, accept");
        // Copied so the extra entity can be added and sorted without touching the incoming list.
        ArrayList arrayList = new ArrayList(list);
        MsgListEntity fakeInstallMsg = this.repository.fakeInstallMsg();
        // Sorting happens only when an extra entity is added; otherwise the incoming order is
        // kept. For example, times 30 and 10 plus an install message at 20 become 30, 20, 10.
        if (fakeInstallMsg != null) {
            arrayList.add(fakeInstallMsg);
            if (arrayList.size() > 1) {
                CreateTimeComparator comparator = new CreateTimeComparator<>();
                if (arrayList.size() > 1) {
                    Collections.sort(arrayList, comparator);
                }
            }
        }
        if (!arrayList.isEmpty()) {
            Logger.d("msgcenter-MsgFetchRepository", "onLoadDb, accept not empty");
            MsgDeleteListener msgDeleteListener = this.view;
            // With no view, only the cache is updated.
            if (msgDeleteListener != null) {
                msgDeleteListener.onSuccess(arrayList, false);
            }
        } else {
            Logger.d("msgcenter-MsgFetchRepository", "onLoadDb, accept is empty");
            MsgDeleteListener msgDeleteListener2 = this.view;
            if (msgDeleteListener2 != null) {
                msgDeleteListener2.onFail();
            }
        }
        // The cache is replaced on both branches, so an empty load also empties it.
        this.repository.messages.clear();
        this.repository.messages.addAll(arrayList);
    }
}
