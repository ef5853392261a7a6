/*
 * Singleton error consumer for the popup-show report request in AdServiceImpl; it prints and logs
 * the failing Throwable, and no refresh of ad resources follows.
 */
package com.fenrozo.business.ad;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class ReportErrorHandler<T> implements Consumer {
    public static final ReportErrorHandler instance;

    static {
        ReportErrorHandler reportErrorHandler = new ReportErrorHandler();
        instance = reportErrorHandler;
    }

    @Override
    public void accept(Object t) {
        Throwable error = (Throwable) t;
        error.printStackTrace();
        Logger.i("AdManager", "reportPopupShowRxJava: " + Unit.INSTANCE);
        error.printStackTrace();
    }
}
