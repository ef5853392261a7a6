package app.homework.books.state;

import android.widget.TextView;

import app.homework.solve.R;

/**
 * One-argument callback that writes the latest string into the title TextView. super(1) declares
 * that arity.
 */
public final class ChapterTitleSetter extends l2.v.c.k implements l2.v.b.l {
    public final TextbookPageFragment $fragment;

    public ChapterTitleSetter(TextbookPageFragment textbookPageFragment) {
        super(1);
        this.$fragment = textbookPageFragment;
    }

    @Override
    public Object a(Object str) {
        invoke((String) str);
        return l2.o.a;
    }

    public final void invoke(String str) {
        ((TextView) this.$fragment._$_findCachedViewById(R.id.aaj)).setText(str);
    }
}
