package app.homework.books.state;

import android.view.View;

public final class ChapterBottomViewClickHandler extends l2.v.c.k implements l2.v.b.l {
    public final TextbookPageFragment $fragment;

    public ChapterBottomViewClickHandler(TextbookPageFragment textbookPageFragment) {
        super(1);
        this.$fragment = textbookPageFragment;
    }

    @Override
    public Object a(Object view) {
        invoke((View) view);
        return l2.o.a;
    }

    /**
     * The clicked view is ignored. Any tap runs the same bottom action that the placeholder action
     * runs.
     */
    public final void invoke(View view) {
        this.$fragment.getBookViewModel2().onBottomAction();
    }
}
