/*
 * Binds the practice-entry header row: it keeps the inflated row view and returns it as the
 * container view, so all of the row's content comes from that view itself.
 */
package app.practice.entry;

import android.view.View;

import app.feed.holder.BaseViewHolder2;

import com.fenrozo.business.practice.entry.PracticeEntryHeaderViewItem;

import kotlinx.android.extensions.LayoutContainer;

/**
 * view holder of {@link PracticeEntryHeaderViewItem}
 */
public final class PracticeEntryHeaderViewHolder extends BaseViewHolder2<PracticeEntryHeaderViewItem> implements LayoutContainer {
    public final View itemView;

    @Override
    public View getContainerView() {
        return itemView;
    }

    public PracticeEntryHeaderViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }
}
