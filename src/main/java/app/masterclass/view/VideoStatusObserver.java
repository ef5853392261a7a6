/*
 * Maps refresh states to the activity: ERROR shows the retry error view, LOADING shows the retry
 * loading view and SUCCESS calls refresh; null and other states do nothing.
 */
package app.masterclass.view;

import app.feed.loadstate.RefreshPageState;
import app.util.AppUtils;
import com.fenrozo.business.solution.masterclass.MasterVideoPlayActivity;

import androidx.lifecycle.Observer;

public final class VideoStatusObserver<T> implements Observer {
    public final MasterVideoPlayActivity activity;

    public VideoStatusObserver(MasterVideoPlayActivity masterVideoPlayActivity) {
        this.activity = masterVideoPlayActivity;
    }

    @Override
    public void onChanged(Object o) {
        // The switch covers three constants, so any other RefreshPageState value falls to the
        // default and is ignored.
        RefreshPageState state = (RefreshPageState) o;
        if (state != null) {
            switch (state) {
                case ERROR:
                    AppUtils.showRetryError(this.activity, null, 1, null);
                    break;
                case SUCCESS:
                    this.activity.refresh();
                    break;
                case LOADING:
                    AppUtils.showRetryLoading(this.activity, null, 1, null);
                    break;
                default:
                    break;
            }
        }
    }
}
