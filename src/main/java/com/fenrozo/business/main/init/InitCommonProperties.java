/*
 * Records first-launch properties in the "common_properties" repository when they are missing.
 */
package com.fenrozo.business.main.init;

import app.base.BaseApplication;
import app.cache.KevaRepoManager;
import app.time.TimeFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitCommonProperties extends Lambda implements Function0 {
    public static final InitCommonProperties INSTANCE = new InitCommonProperties();

    public InitCommonProperties() {
        super(0);
    }

    @Override
    public Object invoke() {
        BaseApplication app = BaseApplication.Companion.getInstance();
        // If either key is absent, both are rewritten: FIRST_LAUNCH as false and FIRST_DAY_LAUNCH
        // as today's date, formatted by TimeFormatter from the current wall-clock millis. Once
        // both keys exist, later launches change nothing.
        if (!KevaRepoManager.INSTANCE.openRepo(app, "common_properties").keva.contains("FIRST_LAUNCH") || !KevaRepoManager.INSTANCE.openRepo(app, "common_properties").keva.contains("FIRST_DAY_LAUNCH")) {
            KevaRepoManager.INSTANCE.openRepo(app, "common_properties").keva.storeBoolean("FIRST_LAUNCH", false);
            String formatDate = TimeFormatter.INSTANCE.formatDate(System.currentTimeMillis());
            KevaRepoManager.INSTANCE.openRepo(app, "common_properties").keva.storeString("FIRST_DAY_LAUNCH", formatDate);
        }
        return Unit.INSTANCE;
    }
}
