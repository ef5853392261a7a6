/*
 * Entry point for app updates. It holds the Google Play in-app update manager, created lazily on
 * first use, asks the server whether this version needs updating, and queues the non-cancelable
 * update dialog through the popup manager. checkVersion runs its request on the network scheduler
 * and delivers results on the main thread, so subscribers may touch the UI.
 */
package app.ui.dialog;

import android.app.Activity;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.ops.proto.PB_Ops$CheckVersionReq;
import com.welsato.h.ops.proto.PB_Ops$CheckVersionResp;
import com.welsato.h.service.proto.Pb_In_Service;

import app.base.BaseApplication;
import app.common.result.ExecutorHub;
import app.popup.manager.PopupManager;
import app.popup.manager.PopupPriority;
import app.popup.manager.PopupRequest;
import tracking.report.EventReporter;
import com.google.android.play.core.appupdate.AppUpdateManager;
import tracking.page.TrackEvent;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.LazyKt;

public final class AppUpdateHelper {
    public static final KProperty[] $$delegatedProperties;
    public static final Lazy appUpdateManagerLazy$delegate;
    public static final AppUpdateHelper INSTANCE;
    public static Disposable updateDisposable;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppUpdateHelper.class), "appUpdateManager",
                "getAppUpdateManager()Lcom/google/android/play/core/appupdate/AppUpdateManager;");
        Reflection.property1(reference);
        properties[0] = reference;
        $$delegatedProperties = properties;
        INSTANCE = new AppUpdateHelper();
        // Kotlin's lazy uses synchronized mode by default, so the manager is created once, on the
        // first getAppUpdateManager call, even across threads.
        appUpdateManagerLazy$delegate = LazyKt.lazy(AppUpdateManagerFactory.INSTANCE);
    }

    public final AppUpdateManager getAppUpdateManager() {
        Lazy lazy = appUpdateManagerLazy$delegate;
        KProperty property = $$delegatedProperties[0];
        return (AppUpdateManager) lazy.getValue();
    }

    public interface UpdateCallback {
    }

    public final Observable<PB_Ops$CheckVersionResp> checkVersion() {
        PB_Ops$CheckVersionReq request = new PB_Ops$CheckVersionReq();
        // Only an empty base request is attached; no other request field is filled here.
        request.baseReq = new PB_Base$BaseReq();
        // retry(1) resubscribes once after an error, so the request is sent at most twice before
        // the error reaches the subscriber.
        return Pb_In_Service.checkVersionRxJava(request).retry(1L).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread());
    }

    public final void showUpdateDialog(Activity activity) {
        // The show event is reported when the request is queued, before the popup manager has
        // shown anything.
        EventReporter.report(TrackEvent.create("update_show"));
        UpdateDialogHandler handler = new UpdateDialogHandler();
        PopupPriority popupPriority = PopupPriority.Important;
        // UpdateDialogHandler is what the popup manager later calls to build and show the dialog;
        // the priority is Important.
        PopupRequest popupRequest = new PopupRequest(activity, popupPriority, -1L, handler);
        // The popup manager is fetched with the application context, not with the activity.
        PopupManager.companion.getInstance(BaseApplication.Companion.getInstance()).enqueue(popupRequest);
    }
}
