/*
 * LiveData observer that shows the activity's loading indicator when the value is true and hides
 * it when the value is false. Every value must be a non-null Boolean, or the cast or the unboxing
 * throws.
 */
package app.account.personal;

import androidx.lifecycle.Observer;

import com.fenrozo.business.account.userinfo.page.SubscribeInvitationCodeVerifyActivity;

public final class ProgressObserver<T> implements Observer<Object> {
    @Override
    public void onChanged(Object isShowing) {
        if (((Boolean) isShowing).booleanValue()) {
            this.activity.showLoading();
        } else {
            this.activity.hideLoading();
        }
    }

    public ProgressObserver(SubscribeInvitationCodeVerifyActivity activity) {
        this.activity = activity;
    }

    public final SubscribeInvitationCodeVerifyActivity activity;
}
