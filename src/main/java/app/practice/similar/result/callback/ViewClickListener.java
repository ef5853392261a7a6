/*
 * A click callback that ignores the view and opens the activity's explanation at index 0 on each
 * invocation.
 */
package app.practice.similar.result.callback;

import android.view.View;

import com.fenrozo.business.practice.similar.result.SimilarResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final SimilarResultActivity activity;

    public ViewClickListener(SimilarResultActivity similarResultActivity) {
        super(1);
        this.activity = similarResultActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(View view) {
        // The index is fixed at 0, unlike IndexClickListener, which carries its own index.
        this.activity.openExplanation(0);
        return Unit.INSTANCE;
    }
}
