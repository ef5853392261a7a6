/*
 * Holds a board-selection bottom row in the feed list and exposes its root view as the layout
 * container. Binding casts the item to its type but sets nothing on the view.
 */
package practice.mocktest.viewholder;

import android.view.View;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;

import com.fenrozo.business.practice.generate.items.PracticeBoardSelectBottomViewItem;

import kotlinx.android.extensions.LayoutContainer;

public final class PracticeBoardSelectBottomViewHolder extends BaseViewHolder2 implements LayoutContainer {
    public final View containerView;

    public PracticeBoardSelectBottomViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    @Override
    public void bind(AdapterItem adapterItem) {
        // An item of another type throws ClassCastException here, while a null item passes through
        // the cast.
        PracticeBoardSelectBottomViewItem practiceBoardSelectBottomViewItem = (PracticeBoardSelectBottomViewItem) adapterItem;
    }

    @Override
    public View getContainerView() {
        return this.containerView;
    }
}
