/*
 * Stand-in for the captcha SDK's image verification page, under the renamed package the code uses (app.turing.verify.page.ImageVerifyPage).
 * Captcha verification is not part of this build.
 */
package app.turing.verify.page;

/** The image verification page. */
public class ImageVerifyPage extends VerifyPage {
}
