/*
 * Calls SmartRouterInit.initRouter with the application object. It is the zero-argument action
 * that InitSmartRouterTask passes, as the shared INSTANCE, to its trace section.
 */
package com.fenrozo.business.main.init;

import app.integration.SmartRouterInit;
import app.base.BaseApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SmartRouterTaskAction extends Lambda implements Function0 {

    public static final SmartRouterTaskAction INSTANCE = new SmartRouterTaskAction();

    public SmartRouterTaskAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        SmartRouterInit.INSTANCE.initRouter(BaseApplication.Companion.getInstance());
        return Unit.INSTANCE;
    }
}
