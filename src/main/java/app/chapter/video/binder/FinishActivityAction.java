package app.chapter.video.binder;

import com.fenrozo.business.learn.concept.chapter.ObdaLiaActivity;

public final class FinishActivityAction extends l2.v.c.k implements l2.v.b.a {
    public final ObdaLiaActivity activity;

    public FinishActivityAction(ObdaLiaActivity obdaLiaActivity) {
        super(0);
        this.activity = obdaLiaActivity;
    }

    /**
     * Closes the chapter video activity each time this is invoked.
     */
    @Override
    public Object invoke() {
        this.activity.finish();
        return l2.o.a;
    }
}
