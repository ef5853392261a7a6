/*
 * Shared error handler for the cache write in HomeBannerCard.storeMaterials; a failed
 * serialization leaves the stored string unchanged.
 */
package com.fenrozo.business.home.view;

import io.reactivex.functions.Consumer;

public final class StoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final StoreErrorConsumer INSTANCE = new StoreErrorConsumer();

    public StoreErrorConsumer() {
    }

    // Errors while storing the materials are ignored.
    @Override
    public void accept(Throwable th) {
    }
}
