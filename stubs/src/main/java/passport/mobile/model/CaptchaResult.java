/*
 * Stand-in for the account SDK's captcha result model (passport.mobile.model.CaptchaResult).
 */
package passport.mobile.model;

/** An image captcha (Base64 in captcha), or the error that came instead. */
public class CaptchaResult {
    public String captcha;
    public int errorCode;
    public String errorMsg;
}
