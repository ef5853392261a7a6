/*
 * On the "performance" channel, stores a true boolean flag in the "debug_kv" repository; on other
 * channels the repository is left untouched.
 */
package com.fenrozo.business.main.init;

import app.base.BaseApplication;
import app.base.page.ChannelConfig;
import app.cache.KevaRepoManager;
import app.util.MetaDataReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class InitByChannel extends Lambda implements Function0 {
    public static final InitByChannel INSTANCE = new InitByChannel();

    public InitByChannel() {
        super(0);
    }

    @Override
    public Object invoke() {
        BaseApplication app = BaseApplication.Companion.getInstance();
        // Shares the performance check with InitAlog through ChannelConfig, so whichever of them
        // runs first reads the channel metadata.
        if (!ChannelConfig.performanceResolved) {
            ChannelConfig.performanceEnabled = Intrinsics.areEqual("performance", MetaDataReader.from(app).get("meta_umeng_channel"));
            ChannelConfig.performanceResolved = true;
        }
        // The value stored inside the branch is always true; this code never writes false.
        boolean performanceEnabled = ChannelConfig.performanceEnabled;
        if (performanceEnabled) {
            KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "debug_kv").keva.storeBoolean("enable_china_telecom", performanceEnabled);
        }
        return Unit.INSTANCE;
    }
}
