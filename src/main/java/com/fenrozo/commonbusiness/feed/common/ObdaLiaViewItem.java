/*
 * Wraps one video entity and its click, visibility and popup settings as a feed list item, and
 * tells the list differ how two such items compare. PRESENTER_CREATOR gives the card's layout
 * resource and builds the ObdaLiaViewHolder that binds the item. isItemSame matches rows by
 * videoId, and isContentSame compares the whole entity plus the popup flag. getChangePayload
 * narrows a change that only moves the watch progress to a partial rebind. The six-argument
 * constructor resolves defaults from a bit mask and then delegates to the five-argument one.
 */
package com.fenrozo.commonbusiness.feed.common;

import android.view.View;
import android.view.ViewGroup;

import app.feed.card.ObdaLiaViewHolder;
import app.feed.card.PopupConfig;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.homework.solve.R;
import app.obdalia.ObdaLiaEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Card of one chapter video: cover, title, duration and watch progress. A click plays it, each
 * impression reports whether it is the first, and with the popup enabled a long press opens the
 * popup options.
 */
public final class ObdaLiaViewItem extends AdapterItem {
    /** Payload of a change that touches only the watch progress. */
    private static final String PAYLOAD_PROGRESS = "progress";

    /**
     * Shared factory for this card type: getCount answers the layout resource, createView builds
     * no view of its own, and createViewHolder wraps the inflated view.
     */
    public static final ItemDelegate<ObdaLiaViewItem> PRESENTER_CREATOR = new ItemDelegate<ObdaLiaViewItem>() {
        @Override
        public int getCount() {
            return R.layout.item_obdalia_video;
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        @SuppressWarnings("unchecked")
        public BaseViewHolder2<ObdaLiaViewItem> createViewHolder(View view) {
            // The raw cast lets the holder be returned as a holder typed for this item.
            return (BaseViewHolder2) new ObdaLiaViewHolder(view);
        }
    };

    public final ObdaLiaEntity entity;
    public final Function0<Unit> onClick;
    /**
     * Called with a flag on each visibility change of the card.
     */
    public final Function1<Boolean, Unit> onVisibilityChanged;
    public final boolean popupEnabled;
    public final PopupConfig popupConfig;

    public ObdaLiaViewItem(ObdaLiaEntity entity, Function0<Unit> onClick, Function1<Boolean, Unit> onVisibilityChanged, boolean popupEnabled, PopupConfig popupConfig) {
        this.entity = entity;
        this.onClick = onClick;
        this.onVisibilityChanged = onVisibilityChanged;
        this.popupEnabled = popupEnabled;
        this.popupConfig = popupConfig;
    }

    /** Bit 3 of mask defaults popupEnabled to false, bit 4 defaults popupConfig to null. */
    public ObdaLiaViewItem(ObdaLiaEntity entity, Function0<Unit> onClick, Function1<Boolean, Unit> onVisibilityChanged, boolean popupEnabled, PopupConfig popupConfig, int mask) {
        // Bit 8 forces popupEnabled to false and bit 16 forces popupConfig to null, whatever was
        // passed. For example, mask 24 gives false and null, while mask 8 keeps the given config.
        this(entity, onClick, onVisibilityChanged, (mask & 8) == 0 && popupEnabled, (mask & 16) != 0 ? null : popupConfig);
    }

    public final ObdaLiaEntity getEntity() {
        return this.entity;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final Function1<Boolean, Unit> getOnVisibilityChanged() {
        return this.onVisibilityChanged;
    }

    public final boolean isPopupEnabled() {
        return this.popupEnabled;
    }

    public final PopupConfig getPopupConfig() {
        return this.popupConfig;
    }

    @Override
    public boolean isItemSame(Object other) {
        // Two items are the same row when their entities share a videoId, even if everything else
        // about them differs.
        return other instanceof ObdaLiaViewItem && Intrinsics.areEqual(((ObdaLiaViewItem) other).entity.videoId, this.entity.videoId);
    }

    @Override
    public boolean isContentSame(Object other) {
        // Besides entity equality, toggling popupEnabled also counts as a content change.
        return other instanceof ObdaLiaViewItem && Intrinsics.areEqual(((ObdaLiaViewItem) other).entity, this.entity)
                && this.popupEnabled == ((ObdaLiaViewItem) other).popupEnabled;
    }

    /**
     * When the new item differs only in watch progress, the holder updates just the progress bar.
     */
    @Override
    public Object getChangePayload(AdapterItem other) {
        if (!(other instanceof ObdaLiaViewItem)) {
            return null;
        }
        ObdaLiaEntity next = ((ObdaLiaViewItem) other).entity;
        // A differing title, cover, video model or duration leaves sameLook false, so the change
        // is rebound in full.
        boolean sameLook = Intrinsics.areEqual(next.title, this.entity.title) && Intrinsics.areEqual(next.coverUrl, this.entity.coverUrl)
                && Intrinsics.areEqual(next.videoModel, this.entity.videoModel) && next.videoDuration == this.entity.videoDuration;
        // For example, with the same look and lastWatchAt going from 30 to 45, the result is
        // "progress". If lastWatchAt is unchanged, or the look differs, the result is null.
        return sameLook && next.lastWatchAt != this.entity.lastWatchAt ? PAYLOAD_PROGRESS : null;
    }
}
