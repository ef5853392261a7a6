/*
 * RxJava success handler for the board save. A non-null response whose baseResp or error is
 * missing, or whose error code is not 0, is treated as a failure: it hides loading, logs the code,
 * shows the same toast and network_fail event as SaveBoardErrorConsumer, and closes. Otherwise the
 * board-only profile is merged into the in-memory user and written to the database, loading is
 * hidden, UserDataChangedEvent goes out on EventBus, and the page closes. Both paths end in
 * closeSelf.
 */
package app.account.personal;

import android.widget.Toast;

import app.account.repository.UserRepository;
import app.base.BaseApplication;
import app.toast.ToastUtils;
import app.events.account.UserDataChangedEvent;
import app.homework.solve.R;
import app.user.dao.UserEntity;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.user.proto.PB_User$SaveUserResp;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import tracking.report.EventReporter;

public final class SaveBoardSuccessConsumer implements Consumer<PB_User$SaveUserResp> {
    public final PersonalSelectBoardFragment fragment;
    /**
     * Profile holding just the new board, built in updateUserData.
     */
    public final UserEntity userInfo;
    public final long userId;

    public SaveBoardSuccessConsumer(PersonalSelectBoardFragment personalSelectBoardFragment, UserEntity profile, long id) {
        this.fragment = personalSelectBoardFragment;
        this.userInfo = profile;
        this.userId = id;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(PB_User$SaveUserResp resp) {
        Logger.d("account-PersonalSelectBoardFragment", "saveUserRxJava success");
        PB_User$SaveUserResp failedResp = null;
        // Example: error.code 0 leaves failedResp null, while code 2 or a missing baseResp makes
        // it the response.
        if ((resp != null ? resp.baseResp : null) == null || resp.baseResp.error == null || resp.baseResp.error.code != 0) {
            failedResp = resp;
        }
        if (failedResp != null) {
            this.fragment.hideLoading();
            StringBuilder builder = new StringBuilder().append("saveUserData, saveUserRxJava callback, encounter error, code:");
            PB_Base$BaseResp baseResp = failedResp.baseResp;
            PB_Base$BaseError error = baseResp != null ? baseResp.error : null;
            builder.append(error != null ? error.code : null);
            Logger.d("account-PersonalSelectBoardFragment", builder.toString());
            ToastUtils toastHelper = ToastUtils.INSTANCE;
            BaseApplication application = BaseApplication.Companion.getInstance();
            toastHelper.showWithDuration(application, application.getString(R.string.a_m), Toast.LENGTH_SHORT);
            EventReporter.report(this.fragment, tracking.page.TrackEvent.create("network_fail"));
            this.fragment.closeSelf();
            return;
        }
        // Local info is merged for userId and saved before UserDataChangedEvent is posted and the
        // page closes.
        UserRepository.shared.cloneToMem(this.userInfo, this.userId);
        UserRepository repository = UserRepository.shared;
        repository.saveUserDataToDb(repository.getMemUser());
        // Loading is hidden before the event is posted here, while the detail save posts first.
        this.fragment.hideLoading();
        EventBus.getDefault().post(new UserDataChangedEvent());
        this.fragment.closeSelf();
    }
}
