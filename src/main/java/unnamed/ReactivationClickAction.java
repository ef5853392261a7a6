package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tracking.report.EventReporter;

/**
 * Handles the two buttons of the reactivation prompt. Each performs its action first and then logs
 * reactivation_clk with is_third set to 0.
 */
public final class ReactivationClickAction extends Lambda implements Function1 {
    public final int kind;
    public final Object fragment;

    public ReactivationClickAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.fragment = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 1 calls reactivate and logs click_type "reactive". Kind 0 pops the back stack and
        // logs "cancel".
        if (this.kind != 0) {
            if (this.kind != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            ((app.login.otp.VerifyOtpFragment) this.fragment).presenter.reactivate();
            app.login.otp.VerifyOtpFragment verifyOtpFragment = (app.login.otp.VerifyOtpFragment) this.fragment;
            f.l.a.b.a event = f.l.a.b.a.a("reactivation_clk");
            event.a("is_third", 0);
            event.a("click_type", "reactive");
            EventReporter.report(verifyOtpFragment, event);
            return Unit.INSTANCE;
        }
        ((app.login.otp.VerifyOtpFragment) this.fragment).popBackStack();
        app.login.otp.VerifyOtpFragment verifyOtpFragment2 = (app.login.otp.VerifyOtpFragment) this.fragment;
        f.l.a.b.a event2 = f.l.a.b.a.a("reactivation_clk");
        event2.a("is_third", 0);
        event2.a("click_type", "cancel");
        EventReporter.report(verifyOtpFragment2, event2);
        return Unit.INSTANCE;
    }
}
