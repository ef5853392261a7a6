package app.fullscreen.video;

import com.fenrozo.business.solution.detail.fullvideo.FullScreenVideoActivity;

/**
 * Behaves the same as FinishAction: invoking it finishes the activity, with no arguments.
 */
public final class FinishActionAlt extends l2.v.c.k implements l2.v.b.a {
    public final FullScreenVideoActivity activity;

    public FinishActionAlt(FullScreenVideoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.finish();

        return l2.o.a;
    }
}
