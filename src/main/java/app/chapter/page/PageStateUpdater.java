package app.chapter.page;

import app.exercise.list.ContentState;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the chapter page's loading view, its error view with retry, or its content, following the
 * page state.
 */
public final class PageStateUpdater extends Lambda implements Function1 {
    public final ChapterPageFragment fragment;

    public PageStateUpdater(ChapterPageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object state) {
        if (state == ContentState.LOADING) {
            AppUtils.showRetryLoading(fragment, null, 1, null);
        } else if (state == ContentState.ERROR) {
            AppUtils.showRetryError(fragment, null, 1, null);
        } else if (state == ContentState.SUCCESS) {
            fragment.refresh();
        }
        return Unit.INSTANCE;
    }
}
