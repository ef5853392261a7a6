/*
 * Startup task that first applies the configured language to the application context, then calls
 * asyncInflate on the main, home and library services in that order. Because of that order, the
 * language is applied before any of the three calls starts.
 */
package com.fenrozo.business.main.init;

import android.content.Context;

import com.fenrozo.commonbusiness.service.home.IHomeService;
import com.fenrozo.commonbusiness.service.library.ILibraryService;
import com.fenrozo.commonbusiness.service.main.IMainService;

import app.base.BaseApplication;
import app.lib.startup.task.base.Task;
import app.language.LanguageContextHelper;
import app.service.registry.ServiceRegistry;

public final class InitAsyncInflateTask extends Task {
    @Override
    public void run() {
        LanguageContextHelper.INSTANCE.applyLanguage((Context) BaseApplication.Companion.getInstance());
        ServiceRegistry.getService(IMainService.class).asyncInflate();
        ServiceRegistry.getService(IHomeService.class).asyncInflate();
        ServiceRegistry.getService(ILibraryService.class).asyncInflate();
    }
}
