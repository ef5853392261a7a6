/*
 * Wraps closing an activity as a no-argument Kotlin function: invoke calls finish on the
 * ObdaLiaActivity given at construction and returns Unit.
 */
package app.chapter.video.binder;

import com.fenrozo.business.learn.concept.chapter.ObdaLiaActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {
    public final ObdaLiaActivity activity;

    public FinishActivityAction(ObdaLiaActivity obdaLiaActivity) {
        super(0);
        this.activity = obdaLiaActivity;
    }

    @Override
    public Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
