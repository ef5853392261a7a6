/*
 * Item-click callback for the ChoiceDialog built by showExitDialog; the value it receives is cast
 * to String and sent as feedback on the question at the captured index. With no network it only
 * shows a toast and leaves the dialog open. Otherwise it looks up the question through the
 * activity's view model, submits the feedback, closes the dialog and shows a second toast.
 */
package com.fenrozo.business.practice.similar.testing;

import app.homework.solve.R;
import app.practice.model.PracticeBase;
import app.practice.option.ChoiceDialog;
import app.util.AppUtils;
import app.toast.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExitDialogAction extends Lambda implements Function1 {
    public final ChoiceDialog dialog;
    public final int index;
    public final SimilarTestingActivity activity;

    public ExitDialogAction(ChoiceDialog dialog, int index, SimilarTestingActivity activity) {
        super(1);
        this.dialog = dialog;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object it) {
        String feedback = (String) it;
        if (!AppUtils.isNetworkAvailable(dialog.getActivity())) {
            ToastUtils.instance.showWithAppContext(dialog.getString(R.string.a_m));
            return Unit.INSTANCE;
        } else {
            // getQuestion may return null for this index; then nothing is submitted, but the
            // dialog still closes and the second toast still shows.
            PracticeBase item = this.activity.viewModel.getQuestion(index);
            if (item != null) {
                this.activity.viewModel.submitFeedback(item, feedback);
            }

            dialog.dismiss();
            ToastUtils.instance.showWithAppContext(dialog.getString(R.string.ty));
            return Unit.INSTANCE;
        }
    }
}
