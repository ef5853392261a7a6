/*
 * Initializes Npth with common crash parameters and three true flags. It then registers a crash
 * callback and a user-data attachment for CrashType.ALL, and has the Godzilla instance report
 * REGISTER_EXCEPTION.
 */
package com.fenrozo.business.main.init;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.Npth;

import app.integration.CrashCallback;
import app.integration.CrashCommonParams;
import app.integration.CrashUserData;
import app.base.BaseApplication;
import app.sdk.stability.hook.Godzilla;
import app.sdk.stability.hook.event.EventType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NpthInitAction extends Lambda implements Function0 {
    public static final NpthInitAction INSTANCE = new NpthInitAction();

    @Override
    public Object invoke() {
        Npth.init(
                BaseApplication.Companion.getInstance(),
                new CrashCommonParams(),
                true,
                true,
                true
        );
        Npth.registerCrashCallback(new CrashCallback(), CrashType.ALL);
        Npth.addAttachUserData(new CrashUserData(), CrashType.ALL);

        // Npth is already set up when this check runs, so a missing Godzilla instance throws only
        // after the crash hooks are registered. GodzillaInitAction must run first to avoid it.
        if (Godzilla.instance == null) {
            throw new RuntimeException("Godzilla.init() method must be called first");
        }
        Godzilla.instance.report(EventType.REGISTER_EXCEPTION);
        return Unit.INSTANCE;
    }

    public NpthInitAction() {
        super(0);
    }
}
