package app.feed.diff;

import app.feed.presenter.AdapterItem;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Compares two AdapterItem lists position by position; either list may hold null entries.
 */
public final class EntryDiffCallback extends DiffUtil.Callback {
    public final List<AdapterItem> newItems;
    public final List<AdapterItem> oldItems;

    // Same contents: both null, or same class with equal content.
    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        AdapterItem adapterItem = this.oldItems.get(oldPosition);
        AdapterItem adapterItem2 = this.newItems.get(newPosition);
        if (adapterItem == null || adapterItem2 == null) {
            return adapterItem == adapterItem2;
        }
        return Intrinsics.areEqual(adapterItem.getClass(), adapterItem2.getClass()) && adapterItem.isContentSame(adapterItem2);
    }

    // Change payload, or null when either item is missing.
    @Override
    public Object getChangePayload(int oldPosition, int newPosition) {
        AdapterItem adapterItem = this.oldItems.get(oldPosition);
        AdapterItem adapterItem2 = this.newItems.get(newPosition);
        if (adapterItem == null || adapterItem2 == null) {
            return null;
        }
        return adapterItem.getChangePayload(adapterItem2);
    }

    // Same item: identical reference or matched by the old item.
    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        AdapterItem adapterItem = this.oldItems.get(oldPosition);
        AdapterItem adapterItem2 = this.newItems.get(newPosition);
        // A null old item matches only a null new item; otherwise the old item decides.
        return adapterItem == adapterItem2 || (adapterItem != null && adapterItem.isItemSame(adapterItem2));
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
     * The first argument is the new list and the second the old one; swapping them reverses every
     * comparison.
     */
    public EntryDiffCallback(List<? extends AdapterItem> list, List<? extends AdapterItem> list2) {
        this.newItems = (List<AdapterItem>) list;
        this.oldItems = (List<AdapterItem>) list2;
    }
}
