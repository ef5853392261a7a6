/*
 * Zero-argument Kotlin function that finishes the SubscribeInvitationCodeVerifyActivity given at
 * construction. It returns Unit, so it can be passed where a Function0<Unit> is expected.
 */
package app.account.personal;

import com.fenrozo.business.account.userinfo.page.SubscribeInvitationCodeVerifyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {
    public final SubscribeInvitationCodeVerifyActivity activity;

    @Override
    public Unit invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public FinishActivityAction(SubscribeInvitationCodeVerifyActivity activity) {
        super(0);
        this.activity = activity;
    }
}
