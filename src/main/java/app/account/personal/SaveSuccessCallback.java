/*
 * Handles the server's reply to a class save. A reply counts as accepted only when baseResp and
 * its error are both present with code 0. Any other reply is handled like SaveErrorCallback: hide
 * loading, show a toast, report network_fail and close. On acceptance it merges the new class into
 * the in-memory user, writes that user to the database, posts UserDataChangedEvent and closes the
 * page.
 */
package app.account.personal;

import android.widget.Toast;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.user.proto.PB_User$SaveUserResp;

import app.base.BaseApplication;
import app.toast.ToastUtils;
import app.user.dao.UserEntity;
import app.account.repository.UserRepository;
import tracking.report.EventReporter;
import app.events.account.UserDataChangedEvent;
import com.outline.text.builder.LogBuilder;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import tracking.page.TrackEvent;

public final class SaveSuccessCallback implements Consumer {

    public final PersonalSelectClassFragment fragment;
    /**
     * Partial user record holding only the new class, built in saveClassChoice.
     */
    public final UserEntity classUserInfo;
    /**
     * User id captured when the request was sent, passed to cloneToMem.
     */
    public final long userId;

    @Override
    public void accept(Object result) {
        PB_User$SaveUserResp resp = (PB_User$SaveUserResp) result;
        Logger.d("account-PersonalSelectClassFragment", "saveUserRxJava success");
        // A null response skips the error check and goes straight to the local update.
        if (resp != null) {
            PB_Base$BaseResp baseResp = resp.baseResp;
            PB_Base$BaseError error;
            boolean failed;
            // Any response without a zero error code counts as a failure
            if (baseResp != null && (error = baseResp.error) != null && error.code == 0) {
                failed = false;
            } else {
                failed = true;
            }

            if (failed) {
                this.fragment.hideLoading();
                // The code stays null when baseResp or error is missing; for example, a reply
                // without baseResp logs "code:null".
                Integer code = null;
                PB_Base$BaseResp errorResp = resp.baseResp;
                if (errorResp != null) {
                    PB_Base$BaseError respError = errorResp.error;
                    if (respError != null) {
                        code = respError.code;
                    }
                }

                Logger.d("account-PersonalSelectClassFragment", "saveUserData, saveUserRxJava callback, encounter error, code:" + code);
                ToastUtils toastUtils = ToastUtils.instance;
                BaseApplication app = BaseApplication.Companion.getInstance();
                LogBuilder.showToast(BaseApplication.Companion, R.string.a_m, toastUtils, app, Toast.LENGTH_SHORT);
                EventReporter.reportEvent(this.fragment, TrackEvent.create("network_fail"));
                this.fragment.closePage();
                return;
            }
        }

        // Memory is updated first so that getMemUser, passed to the database save on the next
        // line, already holds the new class.
        UserRepository.shared.cloneToMem(this.classUserInfo, this.userId);
        UserRepository.shared.saveUserDataToDb(UserRepository.shared.getMemUser());
        this.fragment.hideLoading();
        EventBus.getDefault().post(new UserDataChangedEvent());
        this.fragment.closePage();
    }

    public SaveSuccessCallback(PersonalSelectClassFragment fragment, UserEntity classUserInfo, long userId) {
        this.fragment = fragment;
        this.classUserInfo = classUserInfo;
        this.userId = userId;
    }
}
