/*
 * Looks up IPushService in ServiceRegistry and calls its deferred push SDK setup. It is the
 * zero-argument action that InitPushSDKDeferredTask passes, as the shared INSTANCE, to its trace
 * section.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.commonbusiness.service.push.IPushService;
import app.service.registry.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PushSDKDeferredTaskAction extends Lambda implements Function0 {

    public static final PushSDKDeferredTaskAction INSTANCE = new PushSDKDeferredTaskAction();

    public PushSDKDeferredTaskAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceRegistry.getService(IPushService.class).initPushSdkDeferred();
        return Unit.INSTANCE;
    }
}
