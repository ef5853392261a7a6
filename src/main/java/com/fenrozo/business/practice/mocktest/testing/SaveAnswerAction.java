/*
 * Handles a pick in the feedback choice dialog from showSubmitDialog. With no network it only
 * shows a toast and leaves the dialog open; otherwise it sends the picked text for the question at
 * the index captured when the dialog opened, closes the dialog and shows a second toast.
 */
package com.fenrozo.business.practice.mocktest.testing;

import app.util.AppUtils;
import app.toast.ToastUtils;
import app.practice.model.PracticeBase;
import app.practice.option.ChoiceDialog;
import app.homework.solve.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveAnswerAction extends Lambda implements Function1 {
    public final ChoiceDialog dialog;
    public final int index;
    public final MockTestingActivity activity;

    @Override
    public Object invoke(Object value) {
        String it = (String) value;

        if (!AppUtils.isNetworkAvailable(dialog.getActivity())) {
            ToastUtils.instance.showWithAppContext(dialog.getString(R.string.a_m));
        } else {
            PracticeBase question = activity.viewModel.getQuestion(index);
            // An index with no question skips the submit, but the dialog still closes.
            if (question != null) {
                activity.viewModel.submitFeedback(question, it);
            }

            dialog.dismiss();
            ToastUtils.instance.showWithAppContext(dialog.getString(R.string.ty));
        }

        return Unit.INSTANCE;
    }

    public SaveAnswerAction(ChoiceDialog dialog, int index, MockTestingActivity activity) {
        super(1);
        this.dialog = dialog;
        this.index = index;
        this.activity = activity;
    }
}
