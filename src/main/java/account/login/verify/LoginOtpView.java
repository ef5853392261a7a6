/*
 * Minimal contract LoginOtpPresenter reports to: loading, errors and code-send results.
 */
package account.login.verify;

/**
 * 登录验证码页 View 接口。
 */
public interface LoginOtpView {

    void showLoading();

    void showError(String message);

    void onSendCodeResult(boolean success, Integer errorCode, String message);
}
