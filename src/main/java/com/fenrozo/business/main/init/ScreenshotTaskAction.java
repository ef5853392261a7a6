/*
 * Looks up IShareService in ServiceRegistry and starts its screenshot observer. It is the
 * zero-argument action that InitScreenshotTask passes, as the shared INSTANCE, to its trace
 * section.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.commonbusiness.service.share.IShareService;
import app.service.registry.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScreenshotTaskAction extends Lambda implements Function0 {

    public static final ScreenshotTaskAction INSTANCE = new ScreenshotTaskAction();

    public ScreenshotTaskAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceRegistry.getService(IShareService.class).startScreenshotObserver();
        return Unit.INSTANCE;
    }
}
