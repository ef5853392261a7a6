/*
 * View model over the message list held by a MsgFetchRepository. Four methods pass a listener
 * straight to a repository method with a different name. countSelected, selectAll and selectMsg
 * read or rewrite the repository's shared messages list in place. The two select methods return
 * that same list object, so callers see later changes to it and should not treat it as a snapshot.
 */
package msgcenter.ui;

import android.app.Application;

import com.bytedance.common.utility.Logger;

import java.util.Iterator;
import java.util.List;

import app.msgcenter.fetch.MsgFetchRepository;
import app.message.db.MsgListEntity;
import app.outline.StringBuilders;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.AndroidViewModel;

public final class MsgListModel extends AndroidViewModel {
    /**
     * Declared as the callback interface but cast to MsgFetchRepository in every method, so any
     * other implementation fails with ClassCastException on first use.
     */
    public final app.msgcenter.fetch.MsgFetchCallback repository;

    /**
     * This and the next three methods only forward their arguments, to deleteMessages, markRead,
     * loadMore and refresh respectively. The model keeps no reference to the listeners, so results
     * reach the caller only through the repository.
     */
    public final void registerCallback(MsgFetchCallback cb) {
        ((MsgFetchRepository) this.repository).deleteMessages(cb);
    }

    public final void fetchMsg(MsgListEntity entry, MsgFetchCallback listener) {
        ((MsgFetchRepository) this.repository).markRead(entry, listener);
    }

    public final void deleteMsgs(boolean toDelete, MsgActionListener listener) {
        ((MsgFetchRepository) this.repository).loadMore(toDelete, listener);
    }

    public final void confirmDelete(boolean isSelectAll, MsgDeleteListener callback) {
        ((MsgFetchRepository) this.repository).refresh(isSelectAll, callback);
    }

    /**
     * Counts entries whose isSelected is true by walking the iterator. counter only tracks the
     * position and calls throwIndexOverflow if it wraps negative past Integer.MAX_VALUE. An empty
     * list gives 0; flags true, false, true give 2.
     */
    public final int countSelected() {
        int size = 0;
        Iterator it = ((MsgFetchRepository) this.repository).messages.iterator();
        int counter = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int index = counter + 1;
            if (counter < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            } else if (((MsgListEntity) next).isSelected) {
                size++;
                counter = index;
            } else {
                counter = index;
            }
        }
        return size;
    }

    /**
     * Puts every entry into or out of select mode by replacing it at its index with the result of
     * copy$default, then setting flags on that result. Leaving select mode (selected false) also
     * clears each entry's selection, while entering it keeps whatever selection flag the entry
     * already had. Replacement goes through set with the running index, so the list size never
     * changes during the loop.
     */
    public final List<MsgListEntity> selectAll(boolean selected) {
        MsgFetchRepository msgFetchRepository = (MsgFetchRepository) this.repository;
        Iterator it = msgFetchRepository.messages.iterator();
        int counter = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int index = counter + 1;
            if (counter < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            MsgListEntity header = MsgListEntity.copy$default((MsgListEntity) next, 0, null, null, null, null, null, null, false, false, 511);
            header.setSelectMode(selected);
            if (!selected) {
                header.setSelected(false);
            }
            msgFetchRepository.messages.set(counter, header);
            counter = index;
        }
        return msgFetchRepository.messages;
    }

    /**
     * Sets the selection flag on every entry whose messageId equals msgId. Intrinsics.areEqual
     * compares the boxed Long by value, and a null messageId simply never matches. Non-matching
     * entries stay untouched, and if several entries share the id, all of them are replaced.
     * Example: msgId 7 with ids [3, 7, 9] replaces only index 1.
     */
    public final List<MsgListEntity> selectMsg(long msgId, boolean selected) {
        MsgFetchRepository msgFetchRepository = (MsgFetchRepository) this.repository;
        Iterator it = msgFetchRepository.messages.iterator();
        int counter = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int index = counter + 1;
            if (counter < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            MsgListEntity item = (MsgListEntity) next;
            if (Intrinsics.areEqual(item.messageId, Long.valueOf(msgId))) {
                StringBuilder m = StringBuilders.builder("makeSelect, result cursor msgid: ");
                m.append(item.messageCursor);
                m.append(", ");
                m.append(item.messageId);
                Logger.d("msgcenter-MsgFetchRepository", m.toString());
                MsgListEntity header = MsgListEntity.copy$default(item, 0, null, null, null, null, null, null, false, false, 511);
                header.setSelected(selected);
                msgFetchRepository.messages.set(counter, header);
            }
            counter = index;
        }
        return msgFetchRepository.messages;
    }

    public MsgListModel(Application application, app.msgcenter.fetch.MsgFetchCallback repository2) {
        super(application);
        this.repository = repository2;
    }
}
