/*
 * Runnable that looks up the activity's PressImageView cached under id p2 and hands it to
 * ViewUtils.pulse each time it runs.
 */
package app.fullscreen.video;

import app.homework.solve.R;

import app.view.effect.ViewUtils;
import com.fenrozo.business.solution.detail.fullvideo.FullScreenVideoActivity;
import com.fenrozo.common.uistandard.imageview.PressImageView;

public final class PressImageRunnable implements Runnable {
    public final FullScreenVideoActivity activity;

    public PressImageRunnable(FullScreenVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The cast throws ClassCastException if the view cached under p2 is not a PressImageView.
        ViewUtils.pulse((PressImageView) this.activity.findCachedView(R.id.p2));
    }
}
