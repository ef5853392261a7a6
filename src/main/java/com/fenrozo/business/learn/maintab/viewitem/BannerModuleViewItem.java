/*
 * Turns the banner part of a content module into an adapter row drawn with R.layout.ei through
 * AdsBannerHolder, and keeps the page tracker alongside it. Rows are matched as the same item by
 * comparing only their banners.
 */
package com.fenrozo.business.learn.maintab.viewitem;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import com.welsato.h.learning_in.proto.PB_Learning_In$BannerModule;
import com.welsato.h.learning_in.proto.PB_Learning_In$ContentModule;

import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;
import app.learn.maintab.conceptvideo.AdsBannerHolder;
import app.learn.maintab.conceptvideo.ContentItem;
import tracking.page.TrackHandler;

import kotlin.jvm.internal.Intrinsics;

public final class BannerModuleViewItem extends ContentItem {
    /**
     * getCount yields the layout resource id, and createViewHolder binds the view to a new
     * AdsBannerHolder.
     */
    public static final ItemDelegate<BannerModuleViewItem> PRESENTER_CREATOR = new ItemDelegate<BannerModuleViewItem>() {
        @Override
        public int getCount() {
            return R.layout.ei;
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        public BaseViewHolder2<BannerModuleViewItem> createViewHolder(View view) {
            return new AdsBannerHolder(view);
        }
    };
    public final PB_Learning_In$BannerModule banner;
    public final TrackHandler tracker;

    @Override
    public boolean isItemSame(Object obj) {
        BannerModuleViewItem other = (BannerModuleViewItem) (!(obj instanceof BannerModuleViewItem) ? null : obj);
        // Only banner is compared; the tracker and the rest of the module play no part.
        return Intrinsics.areEqual(other != null ? other.banner : null, this.banner);
    }

    public BannerModuleViewItem(PB_Learning_In$ContentModule module, TrackHandler tracker) {
        super(module);
        this.tracker = tracker;
        // Read from the module at construction, so a later reassignment of module.banner does not
        // reach this field.
        this.banner = module.banner;
    }

    public final PB_Learning_In$BannerModule getBanner() {
        return this.banner;
    }

    public final TrackHandler getTracker() {
        return this.tracker;
    }
}
