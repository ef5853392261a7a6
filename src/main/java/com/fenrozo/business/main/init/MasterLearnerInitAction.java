/*
 * Logs under the InitMasterLearnerTask tag, then looks up IActivityService in ServiceRegistry and
 * calls initNewComer on it.
 */
package com.fenrozo.business.main.init;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.activity.IActivityService;

import app.service.registry.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MasterLearnerInitAction extends Lambda implements Function0 {
    public static final MasterLearnerInitAction INSTANCE = new MasterLearnerInitAction();

    @Override
    public Object invoke() {
        Logger.i("InitMasterLearnerTask", "InitMasterLearnerTask init");
        // The log line comes before the lookup, so it is written even if this call fails.
        ServiceRegistry.getService(IActivityService.class).initNewComer();
        return Unit.INSTANCE;
    }

    public MasterLearnerInitAction() {
        super(0);
    }
}
