/*
 * A no-argument Kotlin function object that finishes the given SimilarResultActivity and returns
 * Unit, so Kotlin callers can take it as a () -> Unit callback.
 */
package app.practice.similar.result.callback;

import com.fenrozo.business.practice.similar.result.SimilarResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishLambda extends Lambda<Unit> implements Function0<Unit> {
    public final SimilarResultActivity activity;

    public FinishLambda(SimilarResultActivity similarResultActivity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = similarResultActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
