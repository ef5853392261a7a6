/*
 * Gives DiffUtil the two item lists and leaves identity, content and payload decisions to the old
 * AdapterItem's isItemSame, isContentSame and getChangePayload. Null entries are allowed: two
 * nulls match, and a null against an item does not. DiffUtil asks about contents and payloads only
 * for pairs it has already found to be the same item.
 */
package app.feed.diff;

import app.feed.presenter.AdapterItem;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EntryDiffCallback extends DiffUtil.Callback {
    public final List<AdapterItem> newItems;
    public final List<AdapterItem> oldItems;

    // Same contents: both null, or same class with equal content.
    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        AdapterItem oldItem = this.oldItems.get(oldPosition);
        AdapterItem newItem = this.newItems.get(newPosition);
        if (oldItem == null || newItem == null) {
            return oldItem == newItem;
        }
        // The class check keeps isContentSame from seeing an item of another class, so a change of
        // class always counts as a content change.
        return Intrinsics.areEqual(oldItem.getClass(), newItem.getClass()) && oldItem.isContentSame(newItem);
    }

    // Change payload, or null when either item is missing.
    @Override
    public Object getChangePayload(int oldPosition, int newPosition) {
        AdapterItem oldItem = this.oldItems.get(oldPosition);
        AdapterItem newItem = this.newItems.get(newPosition);
        if (oldItem == null || newItem == null) {
            return null;
        }
        return oldItem.getChangePayload(newItem);
    }

    // Same item: identical reference or matched by the old item.
    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        AdapterItem oldItem = this.oldItems.get(oldPosition);
        AdapterItem newItem = this.newItems.get(newPosition);
        // Only the old item decides, so isItemSame need not be symmetric; a null old item matches
        // only a null new one.
        return oldItem == newItem || (oldItem != null && oldItem.isItemSame(newItem));
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    /**
     * The new list comes first; swapping the arguments would make DiffUtil compute the reverse
     * change. The lists are kept as passed, not copied, so they must not change while the diff
     * runs.
     */
    public EntryDiffCallback(List<? extends AdapterItem> newList, List<? extends AdapterItem> oldList) {
        this.newItems = (List<AdapterItem>) newList;
        this.oldItems = (List<AdapterItem>) oldList;
    }
}
