/*
 * LiveData observer that sets the activity's collect icon from each non-null video entity's
 * isCollected value; null values leave the icon unchanged.
 */
package app.fullscreen.video;

import app.obdalia.ObdaLiaEntity;
import com.fenrozo.business.solution.detail.fullvideo.FullScreenVideoActivity;

import androidx.lifecycle.Observer;

public final class VideoInfoObserver<T> implements Observer {
    public final FullScreenVideoActivity activity;

    public VideoInfoObserver(FullScreenVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object video) {
        ObdaLiaEntity video2 = (ObdaLiaEntity) video;
        if (video2 != null) {
            this.activity.updateCollectIcon(video2.isCollected());
        }
    }
}
