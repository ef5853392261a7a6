/*
 * Stand-in for the captcha SDK's SMS code verification page, under the renamed package the code uses (app.turing.verify.page.SmsVerifyPage).
 * Captcha verification is not part of this build.
 */
package app.turing.verify.page;

/** The SMS code verification page. */
public class SmsVerifyPage extends VerifyPage {
}
