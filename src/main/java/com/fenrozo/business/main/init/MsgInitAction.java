/*
 * Looks up IMsgService in ServiceRegistry and initializes it with the context field of the
 * application's info object.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.commonbusiness.service.msgcenter.IMsgService;

import app.base.BaseApplication;
import app.applog.AppParams;
import app.service.registry.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MsgInitAction extends Lambda implements Function0 {
    public static final MsgInitAction INSTANCE = new MsgInitAction();

    @Override
    public Object invoke() {
        // The cast throws ClassCastException if getInfo returns anything other than AppParams.
        ServiceRegistry.getService(IMsgService.class).init(((AppParams) BaseApplication.Companion.getInstance().getInfo()).context);
        return Unit.INSTANCE;
    }

    public MsgInitAction() {
        super(0);
    }
}
