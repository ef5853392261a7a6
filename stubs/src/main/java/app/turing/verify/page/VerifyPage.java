/*
 * Stand-in for the captcha SDK's verification page, under the renamed package the code uses (app.turing.verify.page.VerifyPage).
 * Captcha verification is not part of this build.
 */
package app.turing.verify.page;

/** One kind of verification page. */
public abstract class VerifyPage {
}
