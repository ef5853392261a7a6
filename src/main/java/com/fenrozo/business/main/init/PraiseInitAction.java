/*
 * Looks up IRatingService in ServiceRegistry and calls its no-argument init. InitPraiseTask hands
 * this action over under the trace label InitPraise.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.commonbusiness.service.rating.IRatingService;

import app.service.registry.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PraiseInitAction extends Lambda implements Function0 {
    public static final PraiseInitAction INSTANCE = new PraiseInitAction();

    @Override
    public Object invoke() {
        ServiceRegistry.getService(IRatingService.class).init();
        return Unit.INSTANCE;
    }

    public PraiseInitAction() {
        super(0);
    }
}
