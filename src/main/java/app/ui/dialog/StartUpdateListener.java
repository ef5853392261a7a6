package app.ui.dialog;

import android.app.Activity;

import com.bytedance.common.utility.Logger;

import f.j.a.e.a.a.AppUpdateInfo;
import f.j.a.e.a.a.e;
import f.j.a.e.a.a.m;
import f.j.a.e.a.i.OnSuccessListener;

/**
 * Starts a flexible update only when one is available and allowed. Otherwise it only logs.
 */
public final class StartUpdateListener<ResultT> implements OnSuccessListener {
    public final f.j.a.e.a.d.c $installStateListener;
    public final Activity $activity;

    public StartUpdateListener(f.j.a.e.a.d.c installStateListener, Activity activity) {
        this.$installStateListener = installStateListener;
        this.$activity = activity;
    }

    @Override
    public void b(Object o) {
        AppUpdateInfo info = (AppUpdateInfo) o;
        StringBuilder builder = new StringBuilder("check flex update Availability is ");
        builder.append(((m) info).c);
        Logger.i("UpdateManager", builder.toString());
        // availability 2: update available; type 0: flexible update allowed
        if (((m) info).c == 2 && info.a(0)) {
            ((e) AppUpdateHelper.INSTANCE.getAppUpdateManager()).a(this.$installStateListener);
            ((e) AppUpdateHelper.INSTANCE.getAppUpdateManager()).a(info, 0, this.$activity, 1003);
        }
    }
}
