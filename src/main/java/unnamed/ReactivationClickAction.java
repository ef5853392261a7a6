/*
 * Click callback on a VerifyOtpFragment that runs one action and then reports a reactivation_clk
 * event with is_third 0 and a click_type naming the action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tracking.report.EventReporter;

public final class ReactivationClickAction extends Lambda<Unit> implements Function1<android.view.View, Unit> {
    public final int kind;
    public final Object fragment;

    public ReactivationClickAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.fragment = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(android.view.View obj) {
        // Kind 1 verifies the OTP code and reports click_type reactive; kind 0 pops the back stack
        // and reports cancel; any other kind throws NullPointerException.
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            ((app.login.otp.VerifyOtpFragment) this.fragment).presenter.verifyOtpCode();
            app.login.otp.VerifyOtpFragment verifyOtpFragment = (app.login.otp.VerifyOtpFragment) this.fragment;
            tracking.page.TrackEvent event = tracking.page.TrackEvent.create("reactivation_clk");
            event.putInt("is_third", 0);
            event.putString("click_type", "reactive");
            // Reported after verifyOtpCode returns, so an exception from it skips the report.
            EventReporter.report(verifyOtpFragment, event);
            return Unit.INSTANCE;
        }
        ((app.login.otp.VerifyOtpFragment) this.fragment).popBackStack();
        app.login.otp.VerifyOtpFragment verifyOtpFragment2 = (app.login.otp.VerifyOtpFragment) this.fragment;
        tracking.page.TrackEvent event2 = tracking.page.TrackEvent.create("reactivation_clk");
        event2.putInt("is_third", 0);
        event2.putString("click_type", "cancel");
        // Reported after popBackStack, with the same fragment as the event source.
        EventReporter.report(verifyOtpFragment2, event2);
        return Unit.INSTANCE;
    }
}
