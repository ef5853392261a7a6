/*
 * Kotlin no-argument function object that finishes the search book activity it was built with and
 * returns Unit, so it can be passed wherever a Function0 callback is expected.
 */
package app.search.book.result;

import com.fenrozo.business.search.book.SearchBookActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 结束当前的activity
 */
public final class FinishActivityAction extends Lambda implements Function0 {
    public final SearchBookActivity activity;

    @Override
    public Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public FinishActivityAction(SearchBookActivity activity) {
        super(0);
        this.activity = activity;
    }
}
