/*
 * Initialises the file manager registry, backed by a PrefsStore over the application, in the main
 * process only; other processes skip it and only return Unit.
 */
package com.fenrozo.business.main.init;

import app.base.BaseApplication;
import app.cache.file.FileManagerRegistry;
import app.integration.PrefsStore;

import app.process.ProcessUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitFileManager extends Lambda implements Function0 {
    public static final InitFileManager INSTANCE = new InitFileManager();

    public InitFileManager() {
        super(0);
    }

    @Override
    public Object invoke() {
        BaseApplication app = BaseApplication.Companion.getInstance();
        if (ProcessUtils.isMainProcess(app)) {
            FileManagerRegistry.INSTANCE.init(app, new PrefsStore(app));
        }
        return Unit.INSTANCE;
    }
}
