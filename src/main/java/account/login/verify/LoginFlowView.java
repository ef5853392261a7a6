/*
 * View contract for a step-based login screen: step switching, phone-step setup, code-send and
 * login results, loading, errors, captcha dialog and keyboard control.
 */
package account.login.verify;

/**
 * 登录流程页的 View 接口。
 */
public interface LoginFlowView {

    /** 切换显示的步骤。 */
    void showStep(int step);

    void showPhoneStep(String countryCode, boolean savedPhoneFound);

    /** 发送验证码结果。 */
    void onSmsCodeSent(boolean success, String message);

    void onLoginResult(boolean success, Integer errorCode, String message);

    void onLoginSuccess();

    void showLoading();

    void showError(String message);

    void showCaptchaDialog();

    void hideLoading();

    void hideKeyboard();
}
