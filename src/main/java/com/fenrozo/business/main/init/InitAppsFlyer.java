/*
 * Function0 singleton that asks the registered growth service to run initAppsFlyer with the
 * application instance, then returns Unit.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.commonbusiness.service.growth.IGrowthService;

import app.base.BaseApplication;
import app.service.registry.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitAppsFlyer extends Lambda implements Function0 {
    /**
     * Shared stateless instance that InitAppsFlyerTask hands to the tracer.
     */
    public static final InitAppsFlyer INSTANCE = new InitAppsFlyer();

    public InitAppsFlyer() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceRegistry.getService(IGrowthService.class).initAppsFlyer(BaseApplication.Companion.getInstance());
        return Unit.INSTANCE;
    }
}
