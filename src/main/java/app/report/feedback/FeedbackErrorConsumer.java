/*
 * Error path of a feedback submit: logs, shows the same failure toast as FeedbackResultConsumer's
 * failure branch, and clears the helper's submitting flag.
 */
package app.report.feedback;

import app.homework.solve.R;
import app.base.BaseApplication;
import app.toast.ToastUtils;
import com.outline.text.builder.LogBuilder;
import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

public final class FeedbackErrorConsumer<T> implements Consumer {
    public final FeedbackCapture capture;

    public FeedbackErrorConsumer(FeedbackCapture feedbackCapture) {
        this.capture = feedbackCapture;
    }

    @Override
    public void accept(Object th) {
        Logger.i("feedback fail, internal error");
        LogBuilder.showToast(BaseApplication.Companion, R.string.z8, ToastUtils.INSTANCE);
        // Because the flag is cleared here as well as on the result path, neither outcome leaves
        // the helper marked as submitting.
        this.capture.helper.submitting = false;
    }
}
