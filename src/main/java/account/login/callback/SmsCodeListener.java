/*
 * Single-method callback that receives a code string; SmsCodeForwarder implements it.
 */
package account.login.callback;

public interface SmsCodeListener {
    void onCode(String code);
}
