/*
 * Stand-in for Google Play Core (not served by any registry here): com.google.android.play.core.appupdate.AppUpdateManager.
 * The Play Store is not available here: update checks fail, no update flow starts.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** In-app updates through the Play Store; not available. */
public class AppUpdateManager {
    private final List<InstallStateUpdatedListener> listeners = new CopyOnWriteArrayList<>();

    AppUpdateManager() {
    }

    /** Fails: the Play Store cannot be asked for updates here. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Task.forException(new IllegalStateException("Play Store in-app updates are not available"));
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Starts no flow; returns false. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        return false;
    }

    /** Fails: there is no downloaded update to install. */
    public Task<Void> completeUpdate() {
        return Task.forException(new IllegalStateException("Play Store in-app updates are not available"));
    }
}
