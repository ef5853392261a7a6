package app.search.book.result;

import com.fenrozo.business.search.book.SearchBookActivity;

/**
 * 结束当前的activity
 */
public final class FinishActivityAction extends l2.v.c.k implements l2.v.b.a {
    public final SearchBookActivity activity;

    @Override
    public Object invoke() {
        // Closes the search activity given at construction; invoking does nothing else.
        this.activity.finish();
        return l2.o.a;
    }

    public FinishActivityAction(SearchBookActivity activity) {
        super(0);
        this.activity = activity;
    }
}
