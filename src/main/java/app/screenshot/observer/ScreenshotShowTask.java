/*
 * Carries a saved screenshot file, its cropped size, the activity and the shared launcher from the
 * screenshot callback to the UI thread. run wraps the file and size in ShareFileData and calls
 * showDialog.
 */
package app.screenshot.observer;

import app.base.page.BaseActivity;

import java.io.File;

public final class ScreenshotShowTask implements Runnable {

    public final ScreenshotDialogLauncher launcher;
    public final File file;
    public final int width;
    public final int height;
    public final BaseActivity activity;

    public ScreenshotShowTask(ScreenshotDialogLauncher launcher, File file, int width, int height, BaseActivity activity) {
        this.launcher = launcher;
        this.file = file;
        this.width = width;
        this.height = height;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Flag 2 makes ShareFileData store null log params, and the link is an empty string.
        ShareFileData data = new ShareFileData(this.file, null, "", this.width, this.height, 2);
        this.launcher.showDialog(this.activity, data);
    }
}
