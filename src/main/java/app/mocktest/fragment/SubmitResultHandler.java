package app.mocktest.fragment;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.practice.mocktest.testing.MockTestingActivity;

import l2.o;
import l2.v.b.l;
import l2.v.c.k;

public final class SubmitResultHandler extends k implements l {
    public final MockTestingActivity activity;

    @Override
    public Object a(Object result) {
        // Passes the submit result code to the activity first, then logs it under the MockTest
        // tag.
        int intValue = ((Number) result).intValue();
        activity.onResultChoice(intValue);
        Logger.i("MockTest", "submit res: " + intValue);
        return o.a;
    }

    public SubmitResultHandler(MockTestingActivity activity) {
        super(1);
        this.activity = activity;
    }
}
