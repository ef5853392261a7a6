/*
 * Configures and starts the MetaSec SDK, then registers a ColdStartReporter for the device id. The
 * builder gets the app id, a fixed string and a numeric argument, then the app type, the channel
 * from the application's AppParams, and flags. Its fields are checked before the config is built
 * and passed to CommonUtils.initMetasec.
 */
package com.fenrozo.business.main.init;

import app.init.tasks.ColdStartReporter;
import app.common.result.DeviceIdHelper;
import app.base.BaseApplication;
import app.applog.AppParams;
import app.util3.CommonUtils;
import app.security.metasec.MetasecConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MetaSecSdkInitAction extends Lambda implements Function0 {
    public static final MetaSecSdkInitAction INSTANCE = new MetaSecSdkInitAction();

    @Override
    public Object invoke() {
        // Kept as a string because the builder and the ColdStartReporter below both take this same
        // value.
        String appId = String.valueOf(2714);
        MetasecConfig.Builder builder = new MetasecConfig.Builder(appId,
                "zvbSjY9drXWBAB+uKLKUBjtnLAKu60RxL/IArMdukxPiRgE0H0OHDAac/vTUhllU3tHgxY+BZXjL1T0XoSN6gLr4vBowxLWkdzIkDVCRmGJfaIcvtfGOm7UvADSvRCJVR+BuHrOBvN4z+MNYjrlPVBu1z2OCgP/rhKOo43R+nQbdn+qEDj1faYAp+6P2GFhfu+fMdLzmOTabMx5CGPbHGaC0QQXjmpj2wrAPI/GyKnftgswGI8Iyat/AIrb+/afZMwlGEBCaiTkBp6f6SnutaotPdpgpLM2NH7y/akhsbFzNH4XM",
                10);
        builder.setAppType(0);
        builder.setChannel(((AppParams) BaseApplication.Companion.getInstance().getInfo()).channel);
        builder.setFlags(0);
        // A clientType of -1 or an edition of 0 aborts startup with IllegalArgumentException
        // before any SDK call. Neither field is set in this method, so both come from the
        // builder's constructor.
        if (builder.clientType == -1 || builder.edition == 0) {
            throw new IllegalArgumentException("MSConfig init error!");
        }

        MetasecConfig config = new MetasecConfig(builder.build());

        try {
            // A failure here is reported through ensureNotReachHere with the exception text and
            // does not stop the action, so the listener below is still added.
            CommonUtils.initMetasec(BaseApplication.Companion.getInstance(), config);
        } catch (Exception e) {
            CommonUtils.ensureNotReachHere(e,"Meta ses: " + e);
        }

        DeviceIdHelper.addListener$default(DeviceIdHelper.INSTANCE, new ColdStartReporter(appId), false, 2);
        return Unit.INSTANCE;
    }

    public MetaSecSdkInitAction() {
        super(0);
    }
}
