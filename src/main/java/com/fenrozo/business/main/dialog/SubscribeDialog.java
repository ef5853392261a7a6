/*
 * A bottom sheet that shows a teacher's avatar and nickname and lets the user follow that teacher
 * with an invite code. bindParams stores the teacher id and invite code and starts a teacher-info
 * request. Its response sets infoLoaded, subscribed and teacherInfo, which the close button and
 * subscribeByInviteCode then read. Both network calls run on the network scheduler and deliver on
 * the main thread. The latest call is kept in loadSubscription so that dismissing the sheet
 * disposes it. Loading, empty, error and restored states go through the presenter, and onRetry
 * reloads the info. The first close of a teacher who isn't followed opens a ConfirmDialog whose
 * buttons are CloseAction and LoginSubscribeAction.
 */
package com.fenrozo.business.main.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.common.utility.Logger;
import com.facebook.drawee.view.SimpleDraweeView;
import com.welsato.h.activity_in.proto.PB_Activity_In$FollowTeacherByInviteCodeReq;
import com.welsato.h.activity_in.proto.PB_Activity_In$FollowTeacherByInviteCodeResp;
import com.welsato.h.activity_in.proto.PB_Activity_In$GetTeacherInfoReq;
import com.welsato.h.activity_in.proto.PB_Activity_In$GetTeacherInfoResp;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.common.uistandard.dialog.BaseDialog;
import com.fenrozo.commonbusiness.service.account.ILoginService;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.push.authorization.SubscribeLoginCallback;
import app.push.authorization.SubscribeDialogHolder;
import app.events.marker.MarkerEvent;
import app.base.ui.binding.MessageSink;
import app.common.result.ExecutorHub;
import app.base.BaseApplication;
import app.util.AppUtils;
import app.keyboard.TouchDelegateHelper;
import app.view.effect.ViewUtils;
import app.homework.dialog.ConfirmDialog;
import app.toast.ToastUtils;
import app.util.DisplayUtils;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import loadstatus.callback.RetryCallback;
import loadstatus.view.StatusController;
import loadstatus.view.StatusTarget;
import app.service.registry.ServiceRegistry;
import tracking.report.EventReporter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class SubscribeDialog extends BaseDialog implements MessageSink, RetryCallback {
    public final Context context;
    /**
     * Drives the status views. Every show and hide method skips the call while this is null and
     * otherwise casts it to StatusController.
     */
    public StatusTarget presenter;

    /**
     * Set by the first close tap on a teacher who isn't followed, so the next tap on the close
     * icon dismisses the sheet instead of showing the alert again.
     */
    public boolean closeRequested;
    /**
     * Holds either the teacher-info load or the follow call. Each new request overwrites it, and
     * the dismiss listener disposes whichever one is stored.
     */
    public Disposable loadSubscription;
    /**
     * True only after a teacher-info response with error code 0; subscribeByInviteCode refuses to
     * follow before then.
     */
    public boolean infoLoaded;
    public int dialogHeight;
    /**
     * Comes from the info response and is also set to true after a successful follow. It decides
     * whether closing asks first and whether following is skipped.
     */
    public boolean subscribed;
    public String inviteCode;
    /**
     * resumePendingShow clears this and shows the alert once while it is true.
     */
    public boolean pendingShow;
    public String teacherId;
    /**
     * Filled only from a successful info response that carries teacher info.
     */
    public Model_User$UserInfo teacherInfo;

    /**
     * teacherId and inviteCode start empty rather than null, so loadData and subscribeByInviteCode
     * can call length() before bindParams runs.
     */
    public SubscribeDialog(Context context) {
        super(context, app.homework.solve.R.style.fn);
        this.context = context;
        // WRAP_CONTENT until onCreate replaces it with a fixed pixel height.
        dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        teacherId = "";
        inviteCode = "";
    }

    /**
     * Reports the popup-show event, then fills the avatar and nickname views. It runs from every
     * successful info load that has teacher info, including retries, so the show event can fire
     * more than once.
     */
    public final void bindTeacherInfo() {
        Context context = this.context;
        // Tracking needs a TrackHandler; any other context is passed to the reporter as null.
        if (!(context instanceof TrackHandler)) {
            context = null;
        }
        TrackEvent trackEvent = TrackEvent.create("teacher_follow_popup");
        trackEvent.putString("teacher_id", teacherId);
        EventReporter.report((TrackHandler) context, trackEvent);
        Model_User$UserInfo model_User$UserInfo = teacherInfo;
        if (model_User$UserInfo != null) {
            ((SimpleDraweeView) findViewById(app.homework.solve.R.id.a0k)).setImageURI(model_User$UserInfo.icon);
            ((TextView) findViewById(app.homework.solve.R.id.aao)).setText(model_User$UserInfo.nickName);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(app.homework.solve.R.layout.fm);
        setCanceledOnTouchOutside(true);
        // Converts 312dp to pixels with rounding. At density 2.625: 312 × 2.625 = 819, plus 0.5
        // gives 819.5, cast to 819.
        dialogHeight = (int) (0.5f + (DisplayUtils.getDisplayMetrics(BaseApplication.Companion).density * 312.0f));
        Window window = getWindow();
        // The window and its attributes may be null; each guarded step is then skipped instead of
        // failing.
        if (window != null) {
            window.setWindowAnimations(app.homework.solve.R.style.fm);
            // The sheet sits at the bottom edge, full width.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutparams = window.getAttributes();
            if (layoutparams != null)
                layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT;
            if (layoutparams != null)
                layoutparams.height = dialogHeight;
            // The edited attributes take effect only once they are set back on the window.
            window.setAttributes(layoutparams);
        }
        ImageView imageView = (ImageView) findViewById(app.homework.solve.R.id.a3c);
        if (imageView != null) {
            // Finds a TouchDelegateHelper via ViewUtils.findAncestor with argument 1 and widens
            // the close icon's tap area by 12 on every side.
            TouchDelegateHelper touchHelper = ViewUtils.findAncestor(imageView, Integer.valueOf(1));
            if (touchHelper != null) {
                touchHelper.expandTouchArea(12F, 12F, 12F, 12F);
            }
        }
        ImageView imageView1 = (ImageView) findViewById(app.homework.solve.R.id.a3c);
        if (imageView1 != null) {
            imageView1.setOnClickListener(new View.OnClickListener() {

                // The first close of a not yet followed teacher shows the follow alert instead of closing.
                @Override
                public final void onClick(View view) {
                    if (subscribed || closeRequested) {
                        trackClick("close");
                        dismiss();
                    } else {
                        // The flag is set before the alert opens, so any later tap on the close
                        // icon dismisses the sheet directly.
                        closeRequested = true;
                        trackAlertShow();
                        showSubscribeAlert();
                    }
                }

            });
        }
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                // Only a request that is still running gets disposed. Disposing it stops a late
                // response from reaching the consumers after the sheet is gone.
                Disposable disposable = loadSubscription;
                if (disposable != null) {
                    if (disposable.isDisposed())
                        disposable = null;
                    if (disposable != null)
                        disposable.dispose();
                }
            }

        });
        // Handler for the login button. It starts login with a SubscribeLoginCallback that reaches
        // this dialog through a SubscribeDialogHolder.
        class LoginClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                ServiceRegistry.getService(ILoginService.class).loginAndAction(context, new SubscribeLoginCallback(new SubscribeDialogHolder(SubscribeDialog.this)));
                return Unit.INSTANCE;
            }

            LoginClick() {
                super(1);
            }
        }
        ((Button) findViewById(app.homework.solve.R.id.da)).setOnClickListener(EventReporter.toClickListener(new LoginClick()));
        // The sheet opens in the loading state. The info request's success restores the content,
        // and its failures replace the loading view with the empty or network-error view.
        AppUtils.showRetryLoading(this, null, 1, null);
    }

    @Override
    public void showError(String s) {
        StatusTarget statustarget = presenter;
        if (statustarget != null)
            ((StatusController) statustarget).showLoading(s);
    }

    /**
     * Stores both values and starts the info load without switching to the loading view, relying
     * on onCreate for that. An empty teacher id makes loadData return without a request.
     */
    public final void bindParams(String s, String s1) {
        teacherId = s;
        inviteCode = s1;
        loadData(false);
    }

    /**
     * The flag asks for the loading view first, as onRetry does.
     */
    public final void loadData(boolean flag) {
        // Returns without any request while teacherId is empty.
        boolean flag1 = true;
        if (teacherId.length() != 0)
            flag1 = false;
        if (flag1)
            return;
        if (flag)
            AppUtils.showRetryLoading(this, null, 1, null);
        PB_Activity_In$GetTeacherInfoReq req = new PB_Activity_In$GetTeacherInfoReq();
        req.teacherId = teacherId;
        // The response arrives on the main thread, where the consumers update fields and views.
        loadSubscription = Pb_In_Service.getTeacherInfoRxJava(req).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

            @Override
            public void accept(Object obj) {
                PB_Activity_In$GetTeacherInfoResp resp = (PB_Activity_In$GetTeacherInfoResp) obj;
                PB_Base$BaseResp baseresp = resp.baseResp;
                PB_Base$BaseError baseerror;
                if (baseresp != null)
                    baseerror = baseresp.error;
                else
                    baseerror = null;
                // Success needs both baseResp and its error to be present, with code 0. A response
                // lacking either counts as a failure.
                if (baseerror != null && baseerror.code == 0) {
                    infoLoaded = true;
                    subscribed = resp.hasSubscribe;
                    Model_User$UserInfo model_user$userinfo = resp.teacherInfo;
                    // Without teacherInfo, the two flags are still updated but the views are not
                    // filled and the loading view stays up.
                    if (model_user$userinfo != null) {
                        teacherInfo = model_user$userinfo;
                        bindTeacherInfo();
                        hideLoading();
                    }
                } else {
                    Logger.i("SubscribeDialog", "loadData fail resp");
                    // A server-reported failure shows the empty state with a message; a transport
                    // error goes to showInfo instead.
                    showTip(BaseApplication.Companion.getInstance().getString(app.homework.solve.R.string.a_l));
                }
            }
        }, new Consumer() {

            @Override
            public void accept(Object obj) {
                // Network or other stream errors show the net-error view, which lets the user
                // retry.
                showInfo(BaseApplication.Companion.getInstance().getString(app.homework.solve.R.string.a_m));
            }
        });
    }

    @Override
    public void showInfo(String s) {
        StatusTarget statustarget = presenter;
        if (statustarget != null)
            ((StatusController) statustarget).showNetError(s);
    }

    /**
     * Shows the follow alert at most once per time pendingShow is set.
     */
    public final void resumePendingShow() {
        if (pendingShow) {
            pendingShow = false;
            showSubscribeAlert();
        }
    }

    @Override
    public void showTip(String s) {
        StatusTarget statustarget = presenter;
        if (statustarget != null)
            ((StatusController) statustarget).showEmpty(s);
    }

    /**
     * Reports a click on the sheet itself, with the teacher id and the kind of click.
     */
    public final void trackClick(String clickType) {
        Context context = this.context;
        if (!(context instanceof TrackHandler)) {
            context = null;
        }
        TrackEvent trackEvent = TrackEvent.create("teacher_follow_popup_click");
        trackEvent.putString("teacher_id", teacherId);
        trackEvent.putString("click_type", clickType);
        EventReporter.report((TrackHandler) context, trackEvent);
    }

    /**
     * Alert clicks use a separate event name and carry popup_type "follow_alert", which keeps them
     * apart from sheet clicks.
     */
    public final void trackAlertClick(String clickType) {
        TrackEvent trackEvent = TrackEvent.create("tutor_acq_optimize_popup_click");
        trackEvent.putString("teacher_id", teacherId);
        trackEvent.putString("popup_type", "follow_alert");
        trackEvent.putString("click_type", clickType);
        Context context = this.context;
        if (!(context instanceof TrackHandler)) {
            context = null;
        }
        EventReporter.report((TrackHandler) context, trackEvent);
    }

    /**
     * Reports that the follow alert was shown, using the same popup_type as alert clicks.
     */
    public final void trackAlertShow() {
        TrackEvent trackEvent = TrackEvent.create("tutor_acq_optimize_popup_show");
        trackEvent.putString("teacher_id", teacherId);
        trackEvent.putString("popup_type", "follow_alert");
        Context context = this.context;
        if (!(context instanceof TrackHandler)) {
            context = null;
        }
        EventReporter.report((TrackHandler) context, trackEvent);
    }

    /**
     * Builds the alert only when the context is a FragmentActivity with a support fragment
     * manager; otherwise nothing is shown.
     */
    public final void showSubscribeAlert() {
        Context context = this.context;
        if (!(context instanceof FragmentActivity)) {
            context = null;
        }
        FragmentActivity activity = (FragmentActivity) context;
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                ConfirmDialog confirmDialog = new ConfirmDialog();
                // The alert can't be cancelled, so it closes only through one of its two buttons.
                confirmDialog.setCancelable(false);
                ConfirmDialog.setMessage$default(confirmDialog, null, Integer.valueOf(app.homework.solve.R.string.a8r), null, 5);
                ConfirmDialog.setNegativeButton$default(confirmDialog, Integer.valueOf(app.homework.solve.R.string.a79), null,
                        new CloseAction(confirmDialog, fragmentManager, this), 2);
                ConfirmDialog.setPositiveButton$default(confirmDialog, Integer.valueOf(app.homework.solve.R.string.a8o), null,
                        new LoginSubscribeAction(confirmDialog, fragmentManager, this), 2);
                confirmDialog.show(fragmentManager, "");
            }
        }
    }

    /**
     * Returns the status controller to the normal content.
     */
    public void hideLoading() {
        StatusTarget statustarget = presenter;
        if (statustarget != null)
            ((StatusController) statustarget).restore();
    }

    /**
     * Follows the teacher with the invite code. An empty code returns silently. Before the info
     * has loaded, it shows a toast and stops. If the teacher is already followed, it shows a toast
     * and dismisses the sheet. Otherwise it shows loading and sends the follow request.
     */
    public final void subscribeByInviteCode() {
        boolean flag = true;
        if (inviteCode.length() != 0)
            flag = false;
        if (flag)
            return;
        if (!infoLoaded) {
            ToastUtils.instance.showWithAppContext(EventReporter.getString(app.homework.solve.R.string.a_m));
            return;
        }
        if (subscribed) {
            ToastUtils.instance.showWithAppContext(EventReporter.getString(app.homework.solve.R.string.a8s));
            dismiss();
        } else {
            AppUtils.showRetryLoading(this, null, 1, null);
            PB_Activity_In$FollowTeacherByInviteCodeReq req = new PB_Activity_In$FollowTeacherByInviteCodeReq();
            req.inviteCode = inviteCode;
            loadSubscription = Pb_In_Service.followTeacherByInviteCodeRxJava(req).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {

                @Override
                public void accept(Object obj) {
                    PB_Base$BaseResp baseresp = ((PB_Activity_In$FollowTeacherByInviteCodeResp) obj).baseResp;
                    PB_Base$BaseError baseerror;
                    if (baseresp != null)
                        baseerror = baseresp.error;
                    else
                        baseerror = null;
                    // On success it posts a MarkerEvent on the default EventBus, marks the teacher
                    // as followed and dismisses the sheet. In every case the loading view is
                    // restored afterwards.
                    if (baseerror != null && baseerror.code == 0) {
                        ToastUtils.instance.showWithAppContext(EventReporter.getString(app.homework.solve.R.string.vf));
                        EventBus.getDefault().post(new MarkerEvent());
                        subscribed = true;
                        dismiss();
                    } else {
                        ToastUtils.instance.showWithAppContext(EventReporter.getString(app.homework.solve.R.string.ve));
                    }
                    hideLoading();
                }
            }, new Consumer() {

                @Override
                public void accept(Object obj) {
                    // A network or stream error only shows a toast and restores the content, so
                    // the user can try again.
                    ToastUtils.instance.showWithAppContext(EventReporter.getString(app.homework.solve.R.string.a_m));
                    hideLoading();
                }
            });
        }
    }

    @Override
    public void onRetry() {
        loadData(true);
    }
}
