/*
 * Kotlin zero-argument function object that finishes the held full-screen video activity when
 * invoked and returns Unit.
 */
package app.fullscreen.video;

import com.fenrozo.business.solution.detail.fullvideo.FullScreenVideoActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishAction extends Lambda implements Function0 {
    public final FullScreenVideoActivity activity;

    public FinishAction(FullScreenVideoActivity activity) {
        // super(0) declares the lambda's arity as zero arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.finish();

        return Unit.INSTANCE;
    }
}
