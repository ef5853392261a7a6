/*
 * Click callback for the feedback ChoiceDialog. It receives the chosen text and first checks the
 * network. It then looks up the question at the captured index through the activity's view model,
 * submits the feedback and closes the dialog with a toast.
 */
package app.practice.base;

import androidx.fragment.app.Fragment;

import app.practice.model.PracticeBase;
import app.practice.option.ChoiceDialog;
import app.toast.ToastUtils;
import app.util.AppUtils;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedbackSubmitCallback extends Lambda implements Function1 {

    @Override
    public Object invoke(Object value) {
        // The dialog passes its selection as a String.
        String comment = (String) value;
        int messageId;
        // When the network is unavailable, only the R.string.a_m toast is shown and the dialog
        // stays open.
        if (!AppUtils.isNetworkAvailable(this.dialog.getActivity())) {
            ToastUtils toastUtils = ToastUtils.instance;
            Fragment fragment = this.dialog;
            messageId = app.homework.solve.R.string.a_m;
            toastUtils.showWithAppContext(fragment.getString(messageId));
            return Unit.INSTANCE;
        }
        PracticeBase practiceBase = activity.getViewModel().getQuestion(this.index);
        // A null question skips submission, but the dialog still closes and shows the same success
        // toast.
        if (practiceBase != null) {
            activity.getViewModel().submitFeedback(practiceBase, comment);
        }
        this.dialog.dismiss();
        ToastUtils successToast = ToastUtils.instance;
        Fragment dialogFragment = this.dialog;
        messageId = app.homework.solve.R.string.ty;
        successToast.showWithAppContext(dialogFragment.getString(messageId));
        return Unit.INSTANCE;
    }

    public FeedbackSubmitCallback(ChoiceDialog choiceDialog, int index, FragmentManager fragmentManager, BasePracticeActivity basePracticeActivity) {
        super(1);
        this.dialog = choiceDialog;
        this.index = index;
        this.activity = basePracticeActivity;
    }

    public final BasePracticeActivity activity;
    public final ChoiceDialog dialog;
    public final int index;
}
