/*
 * Turns the final state of an install session into two outputs. First it passes the success flag
 * and the disallow-confirm cancel flag to the caller's callback. Then it sends an
 * "install_dynamic_feature" event with status 0 for success or -1 otherwise. The event carries the
 * feature name, error code, cancel flag and bytes to download. Download progress updates are
 * ignored.
 */
package app.dynamicfeature;

import android.util.Log;

import app.monitor.report.EventDispatcher;

import com.bytedance.common.utility.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import splitinstall.listener.DownloadingSessionState;
import splitinstall.listener.SessionStateListener;
import splitinstall.listener.SplitInstallSessionState;

public final class InstallStateReporter implements SessionStateListener {
    /**
     * May be null; onSessionState then skips the callback but still sends the event.
     */
    public final Function2<? super Boolean, ? super Boolean, Unit> callback;

    public InstallStateReporter(Function2<? super Boolean, ? super Boolean, Unit> callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onDownloadingState(DownloadingSessionState downloadingState) {
    }

    @Override
    public void onSessionState(SplitInstallSessionState sessionState) {
        Function2<? super Boolean, ? super Boolean, Unit> callback = this.callback;
        if(callback != null) {
            Boolean successful = sessionState.successful;
            Boolean cancelled = sessionState.cancelledByDisallowConfirm;
            // Runs before the event is built, so the caller hears the result even if building or
            // sending the event fails.
            callback.invoke(successful, cancelled);
        }
        // Any exception from building the JSON or dispatching is caught and logged with its stack
        // trace instead of escaping to the caller.
        try {
            int status = sessionState.successful ? 0 : -1;
            JSONObject params = new JSONObject();
            params.put("df_name", sessionState.featureName);
            params.put("error_code", sessionState.errorCode);
            params.put("canceled_by_disallow", sessionState.cancelledByDisallowConfirm);
            JSONObject category = new JSONObject();
            JSONObject metric = new JSONObject();
            metric.put("bytes_to_download", sessionState.totalBytesToDownload);
            EventDispatcher.dispatch("install_dynamic_feature", status, params, category, metric);
        }
        catch(Exception e) {
            Logger.e("DynamicFeatureManager", Log.getStackTraceString(e));
        }
    }
}
