/*
 * Initialises the DynamicFeatureManager singleton with the application instance; InitDynamicTask
 * runs it inside a trace.
 */
package com.fenrozo.business.main.init;

import app.base.BaseApplication;
import app.dynamicfeature.DynamicFeatureManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitDynamic extends Lambda implements Function0 {
    public static final InitDynamic INSTANCE = new InitDynamic();

    public InitDynamic() {
        super(0);
    }

    @Override
    public Object invoke() {
        DynamicFeatureManager.INSTANCE.init(BaseApplication.Companion.getInstance());
        return Unit.INSTANCE;
    }
}
