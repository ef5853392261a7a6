/*
 * Click callback that opens recent history through the fragment's book view model; the clicked
 * view is passed in but never read.
 */
package app.homework.books.state;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChapterBottomViewClickHandler extends Lambda implements Function1 {
    public final TextbookPageFragment $fragment;

    public ChapterBottomViewClickHandler(TextbookPageFragment textbookPageFragment) {
        super(1);
        this.$fragment = textbookPageFragment;
    }

    @Override
    public Object invoke(Object view) {
        // A non-View argument fails here with ClassCastException.
        invoke((View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        this.$fragment.getBookViewModel().openRecentHistory();
    }
}
