/*
 * Drives the activity's loading indicator from posted LoadState values: LOADING shows it, DONE
 * dismisses it, and a null value is ignored.
 */
package app.masterclass.view;

import com.fenrozo.business.solution.masterclass.MasterVideoPlayActivity;

import androidx.lifecycle.Observer;

public final class LoadStateObserver<T> implements Observer {
    public final MasterVideoPlayActivity activity;

    public LoadStateObserver(MasterVideoPlayActivity masterVideoPlayActivity) {
        this.activity = masterVideoPlayActivity;
    }

    @Override
    public void onChanged(Object o) {
        // The cast assumes the observed data only ever holds LoadState values.
        LoadState state = (LoadState) o;
        if (state != null) {
            switch (state) {
                case LOADING:
                    this.activity.showLoading();
                    break;
                case DONE:
                    this.activity.dismissLoading();
                    break;
                default:
                    break;
            }
        }
    }
}
