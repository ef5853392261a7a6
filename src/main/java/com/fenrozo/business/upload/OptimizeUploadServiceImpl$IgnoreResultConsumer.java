/*
 * Consumer that casts each received upload auth value to String and discards it, so a subscription
 * runs without using its result; a non-String value throws ClassCastException.
 */
package com.fenrozo.business.upload;

import io.reactivex.functions.Consumer;

public final class OptimizeUploadServiceImpl$IgnoreResultConsumer<T> implements Consumer {
    public static final OptimizeUploadServiceImpl$IgnoreResultConsumer ignoreResult = new OptimizeUploadServiceImpl$IgnoreResultConsumer<>();

    // the fetched auth is not used here
    @Override
    public void accept(Object value) {
        String auth = (String) value;
    }
}
