/*
 * Observes the subject id, passes it to the UGC view model, and sets up UGC entry tips on the
 * activity when FeatureSwitch is off. The tips controller is stored on the activity with a click
 * action and a show scheduler, both of which report tracking events. The tips are shown, and the
 * event bus registered, only for camera searches.
 */
package app.solution.detail;

import app.solve.guide.popup.UgcEntryTips;
import app.config.feature.FeatureSwitch;

import com.fenrozo.business.solution.view.SolutionDetailActivity;

import androidx.lifecycle.Observer;

public final class SolutionFeedbackObserver<T> implements Observer {
    public final SolutionDetailActivity activity;

    public SolutionFeedbackObserver(SolutionDetailActivity solutionDetailActivity) {
        this.activity = solutionDetailActivity;
    }

    @Override
    public void onChanged(Object data) {
        Integer num = (Integer) data;
        this.activity.getUgcViewModel().setSubjectId(num);
        if (!FeatureSwitch.isEnabled()) {
            SolutionDetailActivity solutionDetailActivity = this.activity;
            // An existing controller is reused, so a second subject id does not build a new one.
            if (solutionDetailActivity.ugcController == null) {
                solutionDetailActivity.ugcController = new UgcEntryTips(new UgcEntranceClickAction(this), new UgcEntranceShowScheduler(this));
            }
            if (this.activity.getViewModel().isCameraSearch()) {
                SolutionDetailActivity solutionDetailActivity2 = this.activity;
                UgcEntryTips ugcEntryTips = solutionDetailActivity2.ugcController;
                if (ugcEntryTips != null) {
                    ugcEntryTips.show(solutionDetailActivity2, solutionDetailActivity2.getViewModel().isCameraSearch());
                }
                this.activity.getUgcViewModel().registerEventBus();
            }
        }
    }
}
