/*
 * Looks up IPushService in ServiceRegistry and calls initPushSdk. It is the zero-argument action
 * that InitPushSDKTask passes, as the shared INSTANCE, to its trace section.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.commonbusiness.service.push.IPushService;
import app.service.registry.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PushSDKTaskAction extends Lambda implements Function0 {

    public static final PushSDKTaskAction INSTANCE = new PushSDKTaskAction();

    public PushSDKTaskAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceRegistry.getService(IPushService.class).initPushSdk();
        return Unit.INSTANCE;
    }
}
