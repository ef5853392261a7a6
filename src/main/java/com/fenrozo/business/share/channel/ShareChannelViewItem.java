package com.fenrozo.business.share.channel;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One share channel button in the sheet: its id, display name and click callback.
 * PRESENTER_CREATOR pairs the holder creator and layout provider singletons.
 */
public final class ShareChannelViewItem extends AdapterItem {
    public static final ItemDelegate<ShareChannelViewItem> PRESENTER_CREATOR = ItemDelegate.DelegateFactory.instance.create(ShareChannelHolderCreator.INSTANCE, ShareChannelLayoutProvider.INSTANCE);
    public final int channelId;
    public final String name;
    public final Function0<Unit> onClick;

    public ShareChannelViewItem(int channelId, String name, Function0<Unit> onClick) {
        this.channelId = channelId;
        this.name = name;
        this.onClick = onClick;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final int getChannelId() {
        return this.channelId;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean isItemSame(Object obj) {
        // Always false, so the list never treats an old and a new channel item as the same entry.
        return false;
    }
}
