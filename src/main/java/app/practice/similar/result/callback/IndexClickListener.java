/*
 * A one-argument click callback tied to a fixed index. Each invocation ignores the view it is
 * given and opens the activity's explanation at that index.
 */
package app.practice.similar.result.callback;

import android.view.View;

import com.fenrozo.business.practice.similar.result.SimilarResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Captured at construction, e.g. a listener built with 3 calls openExplanation(3) on every
     * click.
     */
    public final int index;
    public final SimilarResultActivity activity;

    public IndexClickListener(int index, SimilarResultActivity activity) {
        super(1);
        this.index = index;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(View view) {
        this.activity.openExplanation(this.index);
        return Unit.INSTANCE;
    }
}
