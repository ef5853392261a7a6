package com.fenrozo.business.ad;

import com.bytedance.common.utility.Logger;

import k2.a.q.d;

import l2.o;

/**
 * A single shared instance serves as the error callback of checkAdResources. The argument must be
 * a Throwable or the cast fails.
 */
public final class AdResourceErrorHandler<T> implements d {
    public static final AdResourceErrorHandler instance;

    static {
        AdResourceErrorHandler adResourceErrorHandler = new AdResourceErrorHandler();
        instance = adResourceErrorHandler;
    }

    @Override
    public void a(Object t) {
        Throwable error = (Throwable) t;
        error.printStackTrace();
        Logger.i("AdManager", "get ad resources fail : " + o.a);
        error.printStackTrace();
    }
}
