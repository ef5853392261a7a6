/*
 * Decorates an InstallHost: every interface method passes straight to the wrapped delegate, and
 * the two session callbacks first build a JSON record of the session. reportTaskEvent turns the
 * session state into fields, with flags as 1 or 0 via TaskStateHolder.converter, sends it as a
 * monitor event, possibly also as a filtered event, and then logs the raw state. Because
 * onMonitorEvent, onEvent, log and isAllowed here all forward to the delegate, the delegate
 * receives the report before it receives the state change itself.
 */
package app.lifecycle;

import android.content.Context;

import splitinstall.InstallHost;

import splitinstall.listener.DownloadingSessionState;
import splitinstall.listener.SplitInstallSessionState;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Wraps another InstallHost and forwards every call to it. Task creation and finish are also reported
 * as "dynamic_feature_install" events.
 */
public final class InstallEventReporter implements InstallHost {

    /**
     * The wrapped host, which also receives the reports built here; the constructor does not
     * reject null, so with null the first forwarded call throws NullPointerException.
     */
    public final InstallHost delegate;


    @Override
    public void onStateChanged(SplitInstallSessionState sessionState) {
        // Every state change is reported as task_create before the delegate sees it; if reporting
        // throws, the delegate is not called.
        reportTaskEvent("task_create", sessionState);
        this.delegate.onStateChanged(sessionState);
    }

    @Override
    public void onSessionFinished(SplitInstallSessionState sessionState) {
        // The same order holds for finished sessions, reported as task_finish.
        reportTaskEvent("task_finish", sessionState);
        this.delegate.onSessionFinished(sessionState);
    }

    @Override
    public void onDownloadProgress(DownloadingSessionState sessionState) {
        // Download progress is forwarded without any report.
        this.delegate.onDownloadProgress(sessionState);
    }


    public final void reportTaskEvent(String taskState, SplitInstallSessionState sessionState) {
        try {
            // The holder only carries taskState into the task_state field below.
            TaskStateHolder model = new TaskStateHolder(taskState);
            JSONObject params = new JSONObject();
            // installFeatures is written as its toString text rather than as a JSON array; a null
            // value throws and ends the report.
            params.put("install_modules", sessionState.installFeatures.toString());

            // Each flag becomes 1 or 0, e.g. deferred true gives is_deferred 1.
            int value = TaskStateHolder.converter.toInt(sessionState.deferred);
            params.put("is_deferred", value);

            value = TaskStateHolder.converter.toInt(sessionState.successful);
            params.put("is_success", value);

            TaskStateHolder.BoolToInt localBoolToInt = TaskStateHolder.converter;
            boolean cancel = sessionState.cancel;
            value = localBoolToInt.toInt(cancel);
            params.put("is_cancel", value);

            String state = model.taskState;
            params.put("task_state", state);
            // error_message is added only when an exception with a non-null message exists;
            // otherwise the key is absent rather than null.
            Exception exception = sessionState.exception;
            if (exception != null) {
                String message = exception.getMessage();
                if (message != null) {
                    params.put("error_message", message);
                }
            }
            params.put("error_code", sessionState.errorCode);
            params.put("session_id", sessionState.sessionId);
            params.put("final_status", sessionState.finalStatus);
            params.put("task_name", sessionState.featureName);
            params.put("cancel_by_silent_install", TaskStateHolder.converter.toInt(sessionState.cancelledByDisallowConfirm));
            params.put("has_retry", TaskStateHolder.converter.toInt(sessionState.hasRetry));
            // already_installed is taken from the windowShown field.
            params.put("already_installed", TaskStateHolder.converter.toInt(sessionState.windowShown));
            // Wall-clock milliseconds at the moment the report is built.
            long timeStamp = System.currentTimeMillis();
            params.put("client_time", timeStamp);
            // onMonitorEvent runs for every task event. onEvent below runs only for events that pass
            // the filter.
            this.onMonitorEvent("dynamic_feature_install", params, null);

            // onEvent is skipped in these cases: the task is successful and deferred; it is
            // unsuccessful and cancelledByDisallowConfirm is set; it is unsuccessful with error
            // code -7; or it is successful with hasRetry and passes the j.a check on taskState.
            // Because of short-circuiting, isAllowed is asked only when none of these applies.
            if (!(sessionState.successful && sessionState.deferred)  && (sessionState.successful || !sessionState.cancelledByDisallowConfirm)  && (sessionState.successful || -7 != sessionState.errorCode ) && !(sessionState.successful && Intrinsics.areEqual("task_create", taskState) && sessionState.hasRetry) && this.isAllowed(taskState, sessionState)) {
                // Example: a successful, non-deferred task_finish with hasRetry set clears the
                // retry test because taskState is not task_create, so the delegate's isAllowed
                // alone decides whether this runs.
                this.onEvent("dynamic_feature_install", params);
            }
            // The log line is written after both event calls and uses the session state's own
            // toString, e.g. "state: task_finish; data: " followed by that text.
            StringBuilder builder = (new StringBuilder()).append("state: ").append(taskState).append("; data: ");
            this.log("dynamic_feature_install", builder.append(sessionState).toString());
        } catch (Throwable throwable) {
            // Any failure, including a JSONException from put, propagates unchanged, so
            // onStateChanged or onSessionFinished stops before reaching the delegate.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Context getContext() {
        return this.delegate.getContext();
    }

    @Override
    public Executor getExecutor() {
        return this.delegate.getExecutor();
    }


    @Override
    public boolean isAllowed(String s, SplitInstallSessionState sessionState) {
        // The filter in reportTaskEvent comes here, so the delegate decides which reports reach
        // onEvent.
        return this.delegate.isAllowed(s, sessionState);
    }


    public InstallEventReporter(InstallHost delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onMonitorEvent(String event, JSONObject params, JSONObject category) {
        this.delegate.onMonitorEvent(event, params, category);
    }

    @Override
    public void log(String tag, String message) {
        this.delegate.log(tag, message);
    }

    @Override
    public void onError(String message, Exception exception) {
        this.delegate.onError(message, exception);
    }

    @Override
    public void onEvent(String event, JSONObject data) {
        this.delegate.onEvent(event, data);
    }

    @Override
    public void onSessionStates(List<? extends SplitInstallSessionState> sessionStates) {
        this.delegate.onSessionStates(sessionStates);
    }

    @Override
    public void onRelease() {
        this.delegate.onRelease();
    }

    // Rethrows any throwable (such as a checked JSONException) without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
