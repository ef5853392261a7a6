/*
 * RxJava success handler for a profile save from the detail fragment. A non-null response counts
 * as failed when baseResp or its error is missing or the error code is not 0; it then hides
 * loading, logs the code, shows a toast and pops or finishes the page. Otherwise it writes the new
 * nickname into a cached text view, merges the saved profile into the in-memory user, persists it
 * and posts UserDataChangedEvent. It then hides loading and closes the page only if closeOnSuccess
 * is set.
 */
package app.account.personal;

import android.widget.TextView;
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

public final class PersonalDetailSaveSuccessConsumer implements Consumer<PB_User$SaveUserResp> {
    public final UserEntity userProfile;

    public final PersonalDetailFragment fragment;

    /**
     * closeOnSuccess affects only the success path; the failure path pops or finishes regardless.
     */
    public final boolean closeOnSuccess;
    public final long userId;

    public PersonalDetailSaveSuccessConsumer(PersonalDetailFragment personalDetailFragment, UserEntity profile, long id, boolean close) {
        this.fragment = personalDetailFragment;
        this.userProfile = profile;
        this.userId = id;
        this.closeOnSuccess = close;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(PB_User$SaveUserResp resp) {
        Logger.d("account-PersonalDetailFragment", "saveUserRxJava success");
        PB_User$SaveUserResp failedResp = null;
        // Example: a response with no baseResp, or with error.code 3, becomes failedResp; only
        // error.code 0 leaves it null and reaches the success path.
        if ((resp != null ? resp.baseResp : null) == null || resp.baseResp.error == null || resp.baseResp.error.code != 0) {
            failedResp = resp;
        }
        if (failedResp != null) {
            this.fragment.hideLoading();
            StringBuilder builder = new StringBuilder().append("saveUserData, saveUserRxJava callback, encounter error, code:");
            PB_Base$BaseResp baseResp = failedResp.baseResp;
            PB_Base$BaseError error = baseResp != null ? baseResp.error : null;
            // The ternary yields null for a missing error, so the log line still builds.
            builder.append(error != null ? error.code : null);
            Logger.d("account-PersonalDetailFragment", builder.toString());
            String string = BaseApplication.Companion.getInstance().getString(R.string.bz);
            ToastUtils.INSTANCE.showWithDuration(BaseApplication.Companion.getInstance(), string, Toast.LENGTH_SHORT);
            this.fragment.popBackOrFinish();
            return;
        }
        TextView textView = (TextView) this.fragment._$_findCachedViewById(R.id.a94);
        if (textView != null) {
            textView.setText(this.userProfile.nickName);
        }
        // This profile is merged for userId first. Only then is the merged repository state saved
        // and UserDataChangedEvent posted, so both reflect the new profile.
        UserRepository.shared.cloneToMem(this.userProfile, this.userId);
        UserRepository repository = UserRepository.shared;
        repository.saveUserDataToDb(repository.getMemUser());
        EventBus.getDefault().post(new UserDataChangedEvent());
        this.fragment.hideLoading();
        if (this.closeOnSuccess) {
            this.fragment.popBackOrFinish();
        }
    }
}
