/*
 * Singleton error consumer for the startup ad request in AdServiceImpl: it takes the failure once
 * the retry is used up, prints its stack trace and writes an info log under the AdManager tag.
 */
package com.fenrozo.business.ad;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class AdResourceErrorHandler<T> implements Consumer {
    public static final AdResourceErrorHandler instance;

    static {
        AdResourceErrorHandler adResourceErrorHandler = new AdResourceErrorHandler();
        instance = adResourceErrorHandler;
    }

    @Override
    public void accept(Object t) {
        Throwable error = (Throwable) t;
        error.printStackTrace();
        Logger.i("AdManager", "get ad resources fail : " + Unit.INSTANCE);
        error.printStackTrace();
    }
}
