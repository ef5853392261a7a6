/*
 * Calls NetworkHelper.init with the application object. It is the zero-argument action that
 * InitTTNetTask passes, as the shared INSTANCE, to its trace section at startup.
 */
package com.fenrozo.business.main.init;

import app.integration.NetworkHelper;
import app.base.BaseApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TTNetTaskAction extends Lambda implements Function0 {

    public static final TTNetTaskAction INSTANCE = new TTNetTaskAction();

    public TTNetTaskAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        NetworkHelper.INSTANCE.init(BaseApplication.Companion.getInstance());
        return Unit.INSTANCE;
    }
}
