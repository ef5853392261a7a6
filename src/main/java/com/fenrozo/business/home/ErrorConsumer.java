/*
 * Shared error handler for HomeFragment's version check; the untyped accept casts its argument to
 * Throwable before calling the typed one.
 */
package com.fenrozo.business.home;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(Object obj) {
        accept((Throwable) obj);
    }

    // Errors are ignored
    public final void accept(Throwable th) {
    }
}
