/*
 * LiveData observer for an invitation code check result, given as a pair of a success flag and an
 * integer that is passed on to logging. On success it shows a toast, logs result 1, posts
 * InvitationCodeVerifiedEvent on EventBus and finishes the activity. On failure it shows a
 * different toast, logs result 0 and leaves the activity open.
 */
package app.account.personal;

import androidx.lifecycle.Observer;

import app.toast.ToastUtils;
import app.event.subscription.InvitationCodeVerifiedEvent;
import app.homework.solve.R;

import com.fenrozo.business.account.userinfo.page.SubscribeInvitationCodeVerifyActivity;
import kotlin.Pair;
import org.greenrobot.eventbus.EventBus;
import tracking.report.EventReporter;

public final class InvitationCodeVerifyConsumer<T> implements Observer<Pair<? extends Boolean, ? extends Integer>> {
    public final SubscribeInvitationCodeVerifyActivity activity;

    public InvitationCodeVerifyConsumer(SubscribeInvitationCodeVerifyActivity subscribeInvitationCodeVerifyActivity) {
        this.activity = subscribeInvitationCodeVerifyActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Pair<? extends Boolean, ? extends Integer> value) {
        Pair<? extends Boolean, ? extends Integer> result = value;
        if (result.getFirst().booleanValue()) {
            ToastUtils.INSTANCE.showWithAppContext(EventReporter.getString(R.string.vf));
            this.activity.getViewModel().logInviteCodeResult(this.activity, 1, result.getSecond());
            EventBus.getDefault().post(new InvitationCodeVerifiedEvent());
            this.activity.finish();
            // The return keeps the failure branch from also running.
            return;
        }
        ToastUtils.INSTANCE.showWithAppContext(EventReporter.getString(R.string.ve));
        this.activity.getViewModel().logInviteCodeResult(this.activity, 0, result.getSecond());
    }
}
