/*
 * Mirrors a Boolean live value onto the solution detail activity: true hides its action buttons
 * and false shows them again, so the buttons follow the value's latest state.
 */
package app.solution.detail;

import com.fenrozo.business.solution.view.SolutionDetailActivity;

import androidx.lifecycle.Observer;

public final class WebTabObserver<T> implements Observer {
    public final SolutionDetailActivity activity;

    public WebTabObserver(SolutionDetailActivity solutionDetailActivity) {
        this.activity = solutionDetailActivity;
    }

    @Override
    public void onChanged(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.activity.hideActionButtons();
        } else {
            this.activity.showActionButtons();
        }
    }
}
