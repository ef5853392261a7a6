package com.fenrozo.business.ad;

import com.bytedance.common.utility.Logger;

import k2.a.q.d;

import l2.o;

/**
 * A single shared instance serves as the error callback of reportPopupShowedAndUpdate. The
 * argument must be a Throwable or the cast fails.
 */
public final class ReportErrorHandler<T> implements d {
    public static final ReportErrorHandler instance;

    static {
        ReportErrorHandler reportErrorHandler = new ReportErrorHandler();
        instance = reportErrorHandler;
    }

    @Override
    public void a(Object t) {
        Throwable error = (Throwable) t;
        error.printStackTrace();
        Logger.i("AdManager", "reportPopupShowRxJava: " + o.a);
        error.printStackTrace();
    }
}
