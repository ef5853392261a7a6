/*
 * Holds one title string as a feed adapter item. The static PRESENTER_CREATOR supplies a layout
 * resource id through getCount and wraps a given view in a MasterRecommendTitleViewHolder, while
 * the three diff hooks decide how this item compares with others.
 */
package com.fenrozo.business.solution.masterclass.viewitem;

import android.view.View;
import android.view.ViewGroup;

import masterclass.video.detail.recommend.MasterRecommendTitleViewHolder;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;
import app.homework.solve.R;

public final class MasterRecommendTitleViewItem extends AdapterItem {
    public static final ItemDelegate<MasterRecommendTitleViewItem> PRESENTER_CREATOR = new ItemDelegate<MasterRecommendTitleViewItem>() {
        @Override
        public int getCount() {
            return R.layout.je;
        }

        @Override
        public View createView(ViewGroup viewGroup) {
            return null;
        }

        @Override
        public BaseViewHolder2<MasterRecommendTitleViewItem> createViewHolder(View view) {
            return new MasterRecommendTitleViewHolder(view);
        }
    };
    public final String title;

    public MasterRecommendTitleViewItem(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean isItemSame(Object obj) {
        return false;
    }

    @Override
    public boolean isContentSame(Object obj) {
        // Any other title item counts as equal content whatever its title, since the title string
        // is never compared.
        return obj instanceof MasterRecommendTitleViewItem;
    }

    @Override
    public Object getChangePayload(AdapterItem adapterItem) {
        // A new Object per call, so no two payloads are ever equal.
        return new Object();
    }
}
