/*
 * Shared failure handler for the SMS Retriever start task. It writes one debug log line and drops
 * the exception, so callers never see the failure.
 */
package account.login.callback;

import com.bytedance.common.utility.Logger;
import com.google.android.gms.tasks.OnFailureListener;

public final class SmsFailureListener implements OnFailureListener {
    public static final SmsFailureListener INSTANCE = new SmsFailureListener();

    @Override
    public final void onFailure(Exception e) {
        Logger.d("SmsRetriveWrapper", "runSmsRetriverService, callback failed");
    }
}
