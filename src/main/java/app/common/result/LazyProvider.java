/*
 * Kotlin lazy initializer that supplies ExecutorHub's main-thread Handler by asking
 * BaseApplication for it.
 */
package app.common.result;

import app.base.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyProvider extends Lambda implements Function0 {
    public static final LazyProvider INSTANCE = new LazyProvider();

    @Override
    public Object invoke() {
        return BaseApplication.Companion.getMainHandler();
    }

    public LazyProvider() {
        super(0);
    }
}
