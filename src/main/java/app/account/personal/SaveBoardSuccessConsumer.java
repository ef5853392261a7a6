package app.account.personal;

import app.account.data.UserInfoRepository;
import app.base.BaseApplication;
import app.common.toast.ToastHelper;
import app.event.BoardChangedEvent;
import app.homework.solve.R;
import app.model.user.UserProfile;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.user.proto.PB_User$SaveUserResp;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

/**
 * Handles the board save reply. A reply without baseResp, without an error object, or with a
 * non-zero code counts as failure.
 */
public final class SaveBoardSuccessConsumer implements Consumer<PB_User$SaveUserResp> {
    public final PersonalSelectBoardFragment fragment;
    public final UserProfile userInfo;
    public final long userId;

    public SaveBoardSuccessConsumer(PersonalSelectBoardFragment personalSelectBoardFragment, UserProfile profile, long id) {
        this.fragment = personalSelectBoardFragment;
        this.userInfo = profile;
        this.userId = id;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(PB_User$SaveUserResp resp) {
        Logger.d("account-PersonalSelectBoardFragment", "saveUserRxJava success");
        PB_User$SaveUserResp failedResp = null;
        if ((resp != null ? resp.baseResp : null) == null || resp.baseResp.error == null || resp.baseResp.error.code != 0) {
            failedResp = resp;
        }
        // On failure the local board is left unchanged. The user sees a toast, a "network_fail"
        // event is sent, and the page closes.
        if (failedResp != null) {
            this.fragment.hideLoading();
            StringBuilder builder = new StringBuilder().append("saveUserData, saveUserRxJava callback, encounter error, code:");
            PB_Base$BaseResp baseResp = failedResp.baseResp;
            PB_Base$BaseError error = baseResp != null ? baseResp.error : null;
            // Logs null as the code when no error object came back.
            builder.append(error != null ? error.code : null);
            Logger.d("account-PersonalSelectBoardFragment", builder.toString());
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            BaseApplication application = BaseApplication.Companion.getInstance();
            f.d.b.a.a.a(BaseApplication.Companion, R.string.a_m, toastHelper, application, 0);
            f.g.y0.h.j.a(this.fragment, f.l.a.b.a.a("network_fail"));
            this.fragment.closeSelf();
            return;
        }
        // Local info is merged for userId and saved before BoardChangedEvent is posted and the
        // page closes.
        UserInfoRepository.INSTANCE.updateUserInfo(this.userInfo, this.userId);
        UserInfoRepository repository = UserInfoRepository.INSTANCE;
        repository.saveUserInfo(repository.getUserInfo());
        this.fragment.hideLoading();
        EventBus.getDefault().post(new BoardChangedEvent());
        this.fragment.closeSelf();
    }
}
