/*
 * When run, registers the screenshot observer held by a ScreenshotObserverHandler and logs that it
 * started.
 */
package com.fenrozo.business.share;

import com.bytedance.common.utility.Logger;

import app.screenshot.observer.ScreenshotObserverHandler;

public final class ScreenshotInitTask implements Runnable {
    public final ScreenshotObserverHandler observerHandler;

    public ScreenshotInitTask(ScreenshotObserverHandler screenshotObserverHandler) {
        this.observerHandler = screenshotObserverHandler;
    }

    @Override
    public final void run() {
        // ShareServiceImpl posts this to the main handler one second after registering the
        // handler's application callbacks.
        this.observerHandler.screenshotObserver.register();
        Logger.i("ScreenshotObserver", "lifecycle init");
    }
}
