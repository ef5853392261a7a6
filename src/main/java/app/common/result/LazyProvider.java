package app.common.result;

import app.base.BaseApplication;

import l2.v.c.k;

/**
 * Supplies BaseApplication.Companion's main handler for ExecutorHub.getMainHandler.
 */
public final class LazyProvider extends k implements l2.v.b.a {
    public static final LazyProvider INSTANCE = new LazyProvider();

    @Override
    public Object invoke() {
        return BaseApplication.Companion.getMainHandler();
    }

    public LazyProvider() {
        super(0);
    }
}
