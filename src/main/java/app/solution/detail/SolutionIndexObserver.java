/*
 * Observes an integer and passes it to the UGC view model as the language, without a null check.
 */
package app.solution.detail;

import com.fenrozo.business.solution.view.SolutionDetailActivity;

import androidx.lifecycle.Observer;

public final class SolutionIndexObserver<T> implements Observer {
    public final SolutionDetailActivity activity;

    public SolutionIndexObserver(SolutionDetailActivity solutionDetailActivity) {
        this.activity = solutionDetailActivity;
    }

    @Override
    public void onChanged(Object obj) {
        Integer num = (Integer) obj;
        this.activity.getUgcViewModel().setLanguage(num);
    }
}
