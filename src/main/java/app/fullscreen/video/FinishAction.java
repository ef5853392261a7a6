package app.fullscreen.video;

import com.fenrozo.business.solution.detail.fullvideo.FullScreenVideoActivity;

/**
 * Closes the full-screen video activity when invoked. It takes no arguments.
 */
public final class FinishAction extends l2.v.c.k implements l2.v.b.a {
    public final FullScreenVideoActivity activity;

    public FinishAction(FullScreenVideoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.finish();

        return l2.o.a;
    }
}
