/*
 * One-argument callback that writes the given string into the fragment's TextView under R.id.aaj.
 * The Function1 entry casts its argument to String, so a non-String value throws
 * ClassCastException, and null reaches setText unchanged.
 */
package app.homework.books.state;

import android.widget.TextView;

import app.homework.solve.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChapterTitleSetter extends Lambda implements Function1 {
    public final TextbookPageFragment $fragment;

    public ChapterTitleSetter(TextbookPageFragment textbookPageFragment) {
        super(1);
        this.$fragment = textbookPageFragment;
    }

    @Override
    public Object invoke(Object str) {
        invoke((String) str);
        return Unit.INSTANCE;
    }

    public final void invoke(String str) {
        ((TextView) this.$fragment._$_findCachedViewById(R.id.aaj)).setText(str);
    }
}
