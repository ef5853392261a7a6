/*
 * Submits an invite code to follow a teacher and publishes the outcome through two LiveData
 * fields, with two helpers that report the submit and result tracking events. followTeacher sets
 * followSuccess to true before the request, runs the call on the IO scheduler and handles the
 * reply on the main thread. It then posts a (result, error code) pair to followResult and sets
 * followSuccess back to false. When the call fails with an error, a toast is shown, followSuccess
 * is cleared and followResult keeps its previous value. The getters return these same objects
 * typed as read-only LiveData.
 */
package app.homework.invitecode;

import androidx.lifecycle.LiveData;

import app.base.page.DisposableViewModel;
import app.common.result.ExecutorHub;
import tracking.report.EventReporter;
import app.homework.solve.R;
import app.toast.ToastUtils;

import com.welsato.h.activity_in.proto.PB_Activity_In$FollowTeacherByInviteCodeReq;
import com.welsato.h.activity_in.proto.PB_Activity_In$FollowTeacherByInviteCodeResp;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.service.proto.Pb_In_Service;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public final class InviteCodeViewModel extends DisposableViewModel {
    /**
     * Despite its name, this acts as an in-flight flag: true from the start of followTeacher until
     * its call finishes, whether it succeeds or fails.
     */
    public final MutableLiveData<Boolean> followSuccess = new MutableLiveData<>();
    /**
     * The first value is the follow result and the second is the server error code, which is -1
     * when the response carries no base error.
     */
    public final MutableLiveData<Pair<Boolean, Integer>> followResult = new MutableLiveData<>();

    /**
     * isSuccess is sent as an int, and error_code is added to the event only when errorCode is
     * non-null.
     */
    public final void logInviteCodeResult(TrackHandler tracker, int isSuccess,
                                          Integer errorCode) {
        TrackEvent event = TrackEvent.create("invite_code_result");
        event.putInt("is_success", isSuccess);
        if (errorCode != null) {
            event.putInt("error_code", errorCode.intValue());
        }
        EventReporter.report(tracker, event);
    }

    public final void logInviteCodeSubmit(TrackHandler tracker, String tutorCode) {
        TrackEvent event = TrackEvent.create("invite_code_submit");
        event.putString("tutor_code", tutorCode);
        EventReporter.report(tracker, event);
    }

    public final void followTeacher(String inviteCode) {
        followSuccess.setValue(true);
        PB_Activity_In$FollowTeacherByInviteCodeReq pbReq = new PB_Activity_In$FollowTeacherByInviteCodeReq();
        pbReq.inviteCode = inviteCode;
        // Work runs on the IO scheduler, but both consumers run on the main thread, which
        // LiveData.setValue requires. The subscription is handed to addDisposable of the base
        // class.
        addDisposable(Pb_In_Service.followTeacherByInviteCodeRxJava(pbReq).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object response) {
                PB_Activity_In$FollowTeacherByInviteCodeResp resp = (PB_Activity_In$FollowTeacherByInviteCodeResp) response;
                Pair<Boolean, Integer> pair;
                Boolean result;
                // Example traces: with error code 0 the pair is (resp.result, 0). With code 5 it
                // is (false, 5). With a null baseResp or error it is (false, -1).
                if (resp.baseResp != null && resp.baseResp.error != null && resp.baseResp.error.code == 0) {
                    result = resp.result;
                    PB_Base$BaseResp baseResp = resp.baseResp;
                    PB_Base$BaseError error = baseResp != null ? baseResp.error : null;
                    int code = error != null ? error.code : -1;
                    Integer errorCode = code;
                    pair = new Pair<Boolean, Integer>(result, errorCode);
                } else {
                    result = false;
                    PB_Base$BaseResp baseResp = resp.baseResp;
                    PB_Base$BaseError error = baseResp != null ? baseResp.error : null;
                    int code = error != null ? error.code : -1;
                    Integer errorCode = code;
                    pair = new Pair<Boolean, Integer>(result, errorCode);
                }
                // The result is posted before the flag is cleared, so an observer that sees
                // followSuccess turn false can already read the new pair.
                followResult.setValue(pair);
                followSuccess.setValue(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object throwable) {
                // No pair is posted on this path, so followResult observers are not notified of
                // the failure.
                ToastUtils.INSTANCE.showWithAppContext(EventReporter.getString(R.string.a_m));
                followSuccess.setValue(false);
            }
        }));
    }

    public final LiveData<Boolean> getFollowSuccess() {
        return followSuccess;
    }

    public final LiveData<Pair<Boolean, Integer>> getFollowResult() {
        return followResult;
    }
}
