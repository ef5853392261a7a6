/*
 * Handles the user check-in response that LoginOtpPresenter subscribes to after a third-party
 * sign-in. It logs the response's result field, or null when there is no response. It then either
 * finishes a pending login as completed or routes home.
 */
package account.login.verify;

import com.bytedance.common.utility.Logger;
import com.welsato.h.user.proto.PB_User$UserCheckInResp;
import com.fenrozo.business.account.login.service.LoginServiceImpl;

import io.reactivex.functions.Consumer;

/** Consumer for userCheckInRxJava result. */
public final class LoginCheckInConsumer implements Consumer {
    public final LoginOtpPresenter presenter;

    public LoginCheckInConsumer(LoginOtpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        PB_User$UserCheckInResp resp = (PB_User$UserCheckInResp) o;
        Logger.d("account-LoginRequestOtpPresenter",
                "saveLoginData, userCheckInRxJava result:" + (resp != null ? resp.result : null));
        // Unlike resumeLogin, a pending login is finished here with completed=true, so
        // markLoginSuccess is called when a LoginActivity is found.
        if (LoginServiceImpl.Companion.isLoginPending()) {
            presenter.finishLogin(true);
        } else {
            presenter.goHome();
        }
    }
}
