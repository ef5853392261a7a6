/*
 * Shared success handler for the SMS Retriever start task; it casts the result to Void and writes
 * one debug log line.
 */
package account.login.callback;

import com.bytedance.common.utility.Logger;
import com.google.android.gms.tasks.OnSuccessListener;

public final class SmsSuccessListener<TResult> implements OnSuccessListener {
    public static final SmsSuccessListener INSTANCE = new SmsSuccessListener<>();

    @Override
    public void onSuccess(Object o) {
        Void v = (Void) o;
        Logger.d("SmsRetriveWrapper", "runSmsRetriverService, callback success");
    }
}
