/*
 * Calls preInit on the login service with the application instance. InitAccountPreTask runs it
 * traced, separately from the full init done by InitLogin.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.commonbusiness.service.account.ILoginService;

import app.base.BaseApplication;
import app.service.registry.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreInitLogin extends Lambda implements Function0 {
    public static final PreInitLogin INSTANCE = new PreInitLogin();

    public PreInitLogin() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceRegistry.getService(ILoginService.class).preInit(BaseApplication.Companion.getInstance());
        return Unit.INSTANCE;
    }
}
