/*
 * Callback that converts the submit result it receives to an int, hands it to the activity's
 * onResultChoice and then logs it under the MockTest tag.
 */
package app.mocktest.fragment;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.practice.mocktest.testing.MockTestingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitResultHandler extends Lambda implements Function1 {
    public final MockTestingActivity activity;

    @Override
    public Object invoke(Object result) {
        int intValue = ((Number) result).intValue();
        // The log line comes after this call, so it is skipped if onResultChoice throws.
        activity.onResultChoice(intValue);
        Logger.i("MockTest", "submit res: " + intValue);
        return Unit.INSTANCE;
    }

    public SubmitResultHandler(MockTestingActivity activity) {
        super(1);
        this.activity = activity;
    }
}
