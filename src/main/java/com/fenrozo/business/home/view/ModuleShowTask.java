/*
 * Runnable that reports a homework_module_show event through the given TrackHandler; HomeworkBoard
 * posts it to the main handler whenever its root view's visibility changes.
 */
package com.fenrozo.business.home.view;

import tracking.report.EventReporter;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

public final class ModuleShowTask implements Runnable {
    public final TrackHandler trackHandler;

    public ModuleShowTask(TrackHandler trackHandler) {
        this.trackHandler = trackHandler;
    }

    @Override
    public final void run() {
        EventReporter.report(this.trackHandler, TrackEvent.create("homework_module_show"));
    }
}
