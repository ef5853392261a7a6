/*
 * Click function that ignores the clicked view and asks the SubscribeInvitationCodeVerifyActivity
 * given at construction to submit its invitation code. It returns Unit, so it can be used as a
 * Function1<View, Unit> click handler.
 */
package app.account.personal;

import android.view.View;

import com.fenrozo.business.account.userinfo.page.SubscribeInvitationCodeVerifyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InvitationVerifyClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final SubscribeInvitationCodeVerifyActivity activity;

    @Override
    public Unit invoke(View view) {
        this.activity.submitInvitationCode();
        return Unit.INSTANCE;
    }

    public InvitationVerifyClickHandler(SubscribeInvitationCodeVerifyActivity activity) {
        super(1);
        this.activity = activity;
    }
}
