/*
 * Calls KevaRepoManager.initKeva with the application object. It is the zero-argument action that
 * InitSpTask passes, as the shared INSTANCE, to its trace section.
 */
package com.fenrozo.business.main.init;

import app.base.BaseApplication;
import app.cache.KevaRepoManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpTaskAction extends Lambda implements Function0 {

    public static final SpTaskAction INSTANCE = new SpTaskAction();

    public SpTaskAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        KevaRepoManager.INSTANCE.initKeva(BaseApplication.Companion.getInstance());
        return Unit.INSTANCE;
    }
}
