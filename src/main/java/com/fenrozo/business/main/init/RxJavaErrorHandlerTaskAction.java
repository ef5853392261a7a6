/*
 * Installs RxErrorHandler as RxJava's global error handler unless the channel meta-data is
 * "local_test". The channel check runs once and is cached in ChannelConfig's static fields, so
 * later runs and other readers reuse it.
 */
package com.fenrozo.business.main.init;

import app.base.page.ChannelConfig;
import app.init.tasks.RxErrorHandler;
import app.base.BaseApplication;
import app.util.MetaDataReader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.plugins.RxJavaPlugins;

public final class RxJavaErrorHandlerTaskAction extends Lambda implements Function0 {

    public static final RxJavaErrorHandlerTaskAction INSTANCE = new RxJavaErrorHandlerTaskAction();

    public RxJavaErrorHandlerTaskAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        BaseApplication context = BaseApplication.Companion.getInstance();
        // meta_umeng_channel is read only while initialized is false; a missing entry compares
        // unequal, so localTest becomes false.
        if (!ChannelConfig.initialized) {
            ChannelConfig.localTest = Intrinsics.areEqual("local_test", MetaDataReader.from(context).get("meta_umeng_channel"));
            ChannelConfig.initialized = true;
        }

        // In local_test builds no handler is set, which leaves RxJava's default handling of
        // undeliverable errors in place.
        if (!ChannelConfig.localTest) RxJavaPlugins.setErrorHandler(RxErrorHandler.INSTANCE);

        return Unit.INSTANCE;
    }
}
