package splitinstall;

import android.content.Context;

import splitinstall.listener.DownloadingSessionState;
import splitinstall.listener.SplitInstallSessionState;

import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * What the feature installer asks of the app it runs in: the context and executor to use, and the
 * sink for its task results, download progress, monitor events and logs. The app hands one to
 * InstallSupport.init.
 */
public interface InstallHost {
    Context getContext();

    /** Whether the event of the given action and state may be reported. */
    boolean isAllowed(String action, SplitInstallSessionState sessionState);

    Executor getExecutor();

    void onMonitorEvent(String eventName, JSONObject category, JSONObject extra);

    void onSessionStates(List<? extends SplitInstallSessionState> filteredSessionStates);

    void onDownloadProgress(DownloadingSessionState session);

    /** The result of a finished install task. */
    void onSessionFinished(SplitInstallSessionState session);

    void onRelease();

    /** The result of creating an install task. */
    void onStateChanged(SplitInstallSessionState launchState);

    void onEvent(String eventName, JSONObject jsonObj);

    void log(String tag, String msg);

    void onError(String action, Exception e);
}
