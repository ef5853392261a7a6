/*
 * Stand-in for the captcha SDK's slider puzzle verification page, under the renamed package the code uses (app.turing.verify.page.PuzzleVerifyPage).
 * Captcha verification is not part of this build.
 */
package app.turing.verify.page;

/** The slider puzzle verification page. */
public class PuzzleVerifyPage extends VerifyPage {
}
