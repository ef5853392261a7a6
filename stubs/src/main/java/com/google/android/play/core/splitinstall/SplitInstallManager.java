/*
 * Stand-in for Google Play Core (not served by any registry here): com.google.android.play.core.splitinstall.SplitInstallManager.
 * The Play Store split-install service is not available here: requests fail with
 * SplitInstallException.NOT_AVAILABLE, and only the modules in the APK count as installed (none extra).
 */
package com.google.android.play.core.splitinstall;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** Installs feature modules on demand; not available. */
public class SplitInstallManager {
    private final List<SplitInstallStateUpdatedListener> listeners = new CopyOnWriteArrayList<>();

    SplitInstallManager() {
    }

    public Task<Integer> startInstall(SplitInstallRequest request) {
        return Task.forException(new SplitInstallException(SplitInstallException.NOT_AVAILABLE));
    }

    public Task<Void> cancelInstall(int sessionId) {
        return Task.forException(new SplitInstallException(SplitInstallException.NOT_AVAILABLE));
    }

    public Task<Void> deferredInstall(List<String> moduleNames) {
        return Task.forException(new SplitInstallException(SplitInstallException.NOT_AVAILABLE));
    }

    public Task<Void> deferredUninstall(List<String> moduleNames) {
        return Task.forException(new SplitInstallException(SplitInstallException.NOT_AVAILABLE));
    }

    /** Modules installed on demand; none. */
    public Set<String> getInstalledModules() {
        return Collections.emptySet();
    }

    /** Starts the confirmation the session asks of the user; no session asks here, so false. */
    public boolean startConfirmationDialogForResult(SplitInstallSessionState sessionState, Activity activity,
                                                    int requestCode) throws IntentSender.SendIntentException {
        return false;
    }

    public void registerListener(SplitInstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(SplitInstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }
}
