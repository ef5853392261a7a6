/*
 * On debug channels, calls initAnyWhereDoor and then updateUEToolEnable on the registered debug
 * service; other channels only log the flag.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.commonbusiness.service.debug.IDebugService;

import app.base.BaseApplication;
import app.base.page.ChannelConfig;
import app.service.registry.ServiceRegistry;
import app.util.MetaDataReader;
import com.outline.text.builder.LogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class InitDebug extends Lambda implements Function0 {
    public static final InitDebug INSTANCE = new InitDebug();

    public InitDebug() {
        super(0);
    }

    @Override
    public Object invoke() {
        BaseApplication app = BaseApplication.Companion.getInstance();
        // This is the same cached channel resolution as in InitAlog and InitApplog: "local_test"
        // or "automation" means debug, and channelResolved keeps later callers from reading the
        // metadata again.
        if (!ChannelConfig.channelResolved) {
            Object channelValue = MetaDataReader.from(app).get("meta_umeng_channel");
            ChannelConfig.debugEnabled = Intrinsics.areEqual("local_test", channelValue) || Intrinsics.areEqual("automation", channelValue);
            ChannelConfig.channelResolved = true;
        }
        // The resolved flag is logged under the ChannelUtil tag on every run, whether debug is on
        // or not.
        LogBuilder.appendAndLog(LogBuilder.newBuilder("isDebugEnable: "), ChannelConfig.debugEnabled, "ChannelUtil");
        if (ChannelConfig.debugEnabled) {
            ServiceRegistry.getService(IDebugService.class).initAnyWhereDoor();
            ServiceRegistry.getService(IDebugService.class).updateUEToolEnable();
        }
        return Unit.INSTANCE;
    }
}
