/*
 * Kotlin zero-argument function object that calls finish on the held full-screen video activity
 * each time it is invoked, then returns Unit.
 */
package app.fullscreen.video;

import com.fenrozo.business.solution.detail.fullvideo.FullScreenVideoActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActionAlt extends Lambda implements Function0 {
    public final FullScreenVideoActivity activity;

    public FinishActionAlt(FullScreenVideoActivity activity) {
        // The arity passed to Lambda is 0, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.finish();

        return Unit.INSTANCE;
    }
}
