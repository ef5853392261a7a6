/*
 * Checks the response to a save-user request: success refreshes the user data through the
 * repository, while failure logs the error code and shows the by toast.
 */
package app.account.personal;

import android.widget.Toast;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.user.proto.PB_User$SaveUserResp;

import app.account.repository.UserRepository;
import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;
import app.toast.ToastUtils;

import io.reactivex.functions.Consumer;

public final class SaveUserSuccessConsumer implements Consumer<PB_User$SaveUserResp> {

    @Override
    public void accept(PB_User$SaveUserResp resp) {
        PB_Base$BaseResp baseResp;
        PB_Base$BaseResp baseResp2;
        PB_Base$BaseError error;
        Integer num = null;
        Logger.d("account-PersonalDetailFragment", "saveUserRxJava accept");
        boolean failed = true;
        // A null response or an error code of 0 counts as success. A non-zero code, or a response
        // without baseResp or error, is a failure. On success resp is set to null, so it serves as
        // the failure flag below.
        if (resp == null || ((baseResp2 = resp.baseResp) != null && (error = baseResp2.error) != null && error.code == 0)) {
            failed = false;
        }
        if (!failed) {
            resp = null;
        }
        if (resp != null) {
            StringBuilder sb = LogBuilder.newBuilder("saveUserRxJava failed, result:");
            if (!(resp == null || (baseResp = resp.baseResp) == null)) {
                PB_Base$BaseError baseError = baseResp.error;
                if (baseError != null) {
                    num = Integer.valueOf(baseError.code);
                }
            }
            Logger.d("account-PersonalDetailFragment", sb.append(num).toString());
            String string = BaseApplication.Companion.getInstance().getString(R.string.by);
            ToastUtils toastUtils = ToastUtils.instance;
            BaseApplication context = BaseApplication.Companion.getInstance();
            toastUtils.showWithDuration(context, string, Toast.LENGTH_SHORT);
            return;
        }
        // Reloads the user data after a successful save.
        UserRepository.shared.fetchUserData();
        Logger.d("account-PersonalDetailFragment", "saveUserRxJava success");
    }
}
