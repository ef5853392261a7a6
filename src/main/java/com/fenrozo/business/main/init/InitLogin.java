/*
 * Initialises the login service with the context held in the application's AppParams info, after
 * writing a debug log line under the InitAccountTask tag.
 */
package com.fenrozo.business.main.init;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.account.ILoginService;

import app.applog.AppParams;
import app.base.BaseApplication;
import app.service.registry.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitLogin extends Lambda implements Function0 {
    public static final InitLogin INSTANCE = new InitLogin();

    public InitLogin() {
        super(0);
    }

    @Override
    public Object invoke() {
        String str = "InitAccountTask";
        Logger.d(str, "ILoginService init");
        // getInfo() must return an AppParams, or the cast throws ClassCastException.
        ServiceRegistry.getService(ILoginService.class).init(((AppParams) BaseApplication.Companion.getInstance().getInfo()).context);
        return Unit.INSTANCE;
    }
}
