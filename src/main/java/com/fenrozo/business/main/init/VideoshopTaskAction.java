/*
 * Sets the application as AppUtils' app context and then runs VideoEngineInit.init, so the context
 * is in place before that init runs. It is the action that InitVideoshopTask runs inside its trace
 * section.
 */
package com.fenrozo.business.main.init;

import app.integration.VideoEngineInit;
import app.base.BaseApplication;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoshopTaskAction extends Lambda implements Function0 {

    public static final VideoshopTaskAction INSTANCE = new VideoshopTaskAction();

    public VideoshopTaskAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        AppUtils.setAppContext(BaseApplication.Companion.getInstance());
        VideoEngineInit.INSTANCE.init();
        return Unit.INSTANCE;
    }
}
