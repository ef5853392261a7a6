package com.fenrozo.business.home.view;

import io.reactivex.functions.Consumer;

/**
 * Shared error handler for the cache read in HomeBannerCard.getSpMaterials.
 */
public final class LoadErrorConsumer<T> implements Consumer<Throwable> {
    public static final LoadErrorConsumer INSTANCE = new LoadErrorConsumer();

    public LoadErrorConsumer() {
    }

    // Errors while reading the cached materials are ignored.
    @Override
    public void accept(Throwable th) {
    }
}
