/*
 * Stand-in for the captcha SDK's second-verification manager, under the renamed package the code uses (app.turing.manager.TwiceVerifyManager).
 * Captcha verification is not part of this build.
 */
package app.turing.manager;

/** Runs a second verification (SMS, image or puzzle); here none is available and show() does nothing. */
public class TwiceVerifyManager {
    private static final TwiceVerifyManager instance = new TwiceVerifyManager();

    /** Told the outcome of the verification being shown. */
    public VerifyListener verifyListener;
    /** The page's own callback; not used by this stand-in. */
    public Object pageCallback;

    public static TwiceVerifyManager getInstance() {
        return instance;
    }

    public void init() {
    }

    public void show() {
    }

    /** Receives the outcome of a verification. */
    public interface VerifyListener {
    }
}
