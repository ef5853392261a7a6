/*
 * Registers the BrightnessManager observer, then writes a debug log line under the
 * "birghtnessmanager" tag; InitBrightnessTask runs it traced.
 */
package com.fenrozo.business.main.init;

import com.bytedance.common.utility.Logger;

import app.brightness.BrightnessManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitBrightness extends Lambda implements Function0 {
    public static final InitBrightness INSTANCE = new InitBrightness();

    public InitBrightness() {
        super(0);
    }

    @Override
    public Object invoke() {
        BrightnessManager.INSTANCE.registerObserver();
        String str = "birghtnessmanager";
        Logger.d(str, "birghtnessmanagerTask");
        return Unit.INSTANCE;
    }
}
