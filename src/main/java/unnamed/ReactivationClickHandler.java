/*
 * One-argument click callback for the reactivation prompt on a LoginRequestOtpFragment; the
 * argument is ignored. Id 1 reports the reactivation through the fragment's presenter with its
 * error hint, login way and start time, then logs a reactivation_clk event with click_type
 * reactive. Id 0 hides the prompt, logs the same event with click_type cancel, and logs out of
 * Google when loginWay is 0.
 */
package unnamed;

import tracking.report.EventReporter;
import app.login.otp.LoginRequestOtpFragment;
import tracking.page.TrackEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReactivationClickHandler extends Lambda implements Function1 {
    public final int id;
    public final Object target;

    public ReactivationClickHandler(int i, Object obj) {
        super(1);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Declared once and filled by whichever branch runs.
        TrackEvent create;
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                LoginRequestOtpFragment loginRequestOtpFragment = (LoginRequestOtpFragment) this.target;
                loginRequestOtpFragment.presenter.reportReactivation(loginRequestOtpFragment.errorHint, loginRequestOtpFragment.loginWay, loginRequestOtpFragment.loginStartTime);
                LoginRequestOtpFragment loginRequestOtpFragment2 = (LoginRequestOtpFragment) this.target;
                create = TrackEvent.create("reactivation_clk");
                // is_third is 1 for both the reactive and cancel clicks.
                create.putInt("is_third", 1);
                create.putString("click_type", "reactive");
                EventReporter.report(loginRequestOtpFragment2, create);
                return Unit.INSTANCE;
            }
            // Ids other than 0 and 1 throw.
            throw null;
        }
        ((LoginRequestOtpFragment) this.target).hideReactivation();
        LoginRequestOtpFragment loginRequestOtpFragment3 = (LoginRequestOtpFragment) this.target;
        create = TrackEvent.create("reactivation_clk");
        create.putInt("is_third", 1);
        create.putString("click_type", "cancel");
        EventReporter.report(loginRequestOtpFragment3, create);
        LoginRequestOtpFragment loginRequestOtpFragment4 = (LoginRequestOtpFragment) this.target;
        // Only login way 0 calls logoutGoogle; other ways skip it.
        if (loginRequestOtpFragment4.loginWay == 0) {
            loginRequestOtpFragment4.logoutGoogle();
        }
        return Unit.INSTANCE;
    }
}
