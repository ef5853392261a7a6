/*
 * Handles the text chosen in the feedback dialog for one question. When the network is up, it
 * submits that text as feedback on the question at the stored index through the activity's view
 * model, then closes the dialog and shows a toast.
 */
package com.fenrozo.business.practice.quiz.explanation;

import androidx.fragment.app.FragmentManager;

import app.homework.solve.R;
import app.practice.option.ChoiceDialog;
import app.practice.model.PracticeBase;
import app.util.AppUtils;
import app.toast.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitAction extends Lambda implements Function1 {
    public final ChoiceDialog dialog;
    public final int index;
    public final QuizExplanationActivity activity;

    public SubmitAction(ChoiceDialog dialog,
        int index, FragmentManager fragmentManager, QuizExplanationActivity activity) {
        super(1);
        this.dialog = dialog;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object content) {
        // Generic Function1 entry point: it casts the argument to String, delegates to the typed
        // overload and returns Unit.
        this.invoke((String) content);
        return Unit.INSTANCE;
    }

    public final void invoke(final String content) {
        // Offline, only a toast appears and the dialog stays open.
        if (!AppUtils.isNetworkAvailable(this.dialog.getActivity())) {
            ToastUtils.INSTANCE.show(this.dialog.getString(R.string.a_m));
        } else {
            PracticeBase question = QuizExplanationActivity.getViewModel(activity).getQuestion(this.index);
            // A null question skips the submission, but the dialog is still dismissed and the
            // second toast is shown.
            if (question != null) {
                QuizExplanationActivity.getViewModel(activity).submitFeedback(question, content);
            }

            this.dialog.dismiss();
            ToastUtils.INSTANCE.show(this.dialog.getString(R.string.ty));
        }
    }
}
