/*
 * Lets the install library reach the app through its host interface. It supplies the context given
 * at construction, the manager's shared IO executor, and a permission check that accepts every
 * action. Every event, progress, state, log and error callback has an empty body, so nothing the
 * library reports through this host is acted on here.
 */
package app.dynamicfeature;

import android.content.Context;

import splitinstall.InstallHost;
import splitinstall.listener.DownloadingSessionState;
import splitinstall.listener.SplitInstallSessionState;

import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class DynamicFeatureHostAdapter implements InstallHost {
    /**
     * Stored as passed in and returned as is by getContext; a null here would reach the library
     * unchanged.
     */
    public final Context context;

    public DynamicFeatureHostAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public boolean isAllowed(String action, SplitInstallSessionState sessionState) {
        // Returns true whatever the action or session state, so this host never refuses a request.
        return true;
    }

    @Override
    public Executor getExecutor() {
        // Hands back the manager's static IO pool instead of creating a pool per host, so both
        // share one executor.
        return DynamicFeatureManager.executor;
    }

    @Override
    public void onMonitorEvent(String eventName, JSONObject category, JSONObject extra) {
    }

    @Override
    public void onSessionStates(List<? extends SplitInstallSessionState> filteredSessionStates) {
    }

    @Override
    public void onDownloadProgress(DownloadingSessionState session) {
    }

    @Override
    public void onSessionFinished(SplitInstallSessionState session) {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onStateChanged(SplitInstallSessionState launchState) {
    }

    @Override
    public void onEvent(String eventName, JSONObject jsonObj) {
    }

    @Override
    public void log(String tag, String msg) {
    }

    @Override
    public void onError(String action, Exception e) {
    }
}
