/*
 * Success listener for an update-info query. It logs the availability and, when an update is
 * available and the flexible type is allowed, registers the install-state listener and only then
 * starts the flow, so state updates from the started download reach it. The flow runs from the
 * given activity with request code 1003, and the user's choice comes back to that activity's
 * result handling under that code.
 */
package app.ui.dialog;

import android.app.Activity;

import com.bytedance.common.utility.Logger;

import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

public final class StartUpdateListener<ResultT> implements OnSuccessListener {
    public final InstallStateUpdatedListener $installStateListener;
    public final Activity $activity;

    public StartUpdateListener(InstallStateUpdatedListener installStateListener, Activity activity) {
        this.$installStateListener = installStateListener;
        this.$activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // Both calls use the same lazily created manager from AppUpdateHelper, so the listener is
        // registered on the manager that runs the flow.
        AppUpdateInfo info = (AppUpdateInfo) o;
        StringBuilder builder = new StringBuilder("check flex update Availability is ");
        builder.append(info.updateAvailability());
        Logger.i("UpdateManager", builder.toString());
        // availability 2: update available; type 0: flexible update allowed
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(0)) {
            ((AppUpdateManager) AppUpdateHelper.INSTANCE.getAppUpdateManager()).registerListener(this.$installStateListener);
            ((AppUpdateManager) AppUpdateHelper.INSTANCE.getAppUpdateManager()).startUpdateFlowForResult(info, 0, this.$activity, 1003);
        }
    }
}
