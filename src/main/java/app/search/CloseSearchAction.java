/*
 * A no-argument Kotlin lambda that finishes the SearchActivity given at construction and returns
 * Unit; super(0) declares that zero arity.
 */
package app.search;

import com.fenrozo.business.search.SearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 关闭搜索
 */
public final class CloseSearchAction extends Lambda implements Function0 {

    public final SearchActivity activity;

    @Override
    public Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public CloseSearchAction(SearchActivity activity) {
        super(0);
        this.activity = activity;
    }
}
