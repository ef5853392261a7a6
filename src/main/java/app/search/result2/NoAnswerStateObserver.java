/*
 * Shows the no-answer activity's loading dialog while the observed flag is true and dismisses it
 * when the flag is false.
 */
package app.search.result2;

import androidx.lifecycle.Observer;

import com.fenrozo.business.solution.result.SolutionNoAnswerActivity;

public final class NoAnswerStateObserver<T> implements Observer<Boolean> {
    public final SolutionNoAnswerActivity activity;

    public NoAnswerStateObserver(SolutionNoAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        // The value is unboxed directly, so the observed LiveData must never emit null.
        if (bool.booleanValue()) {
            this.activity.showLoadingDialog();
        } else {
            this.activity.dismissLoadingDialog();
        }
    }
}
