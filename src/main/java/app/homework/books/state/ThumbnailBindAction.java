package app.homework.books.state;

import android.widget.ImageView;

import app.extension.view.helper.EventReporter;
import app.homework.solve.R;

public final class ThumbnailBindAction extends l2.v.c.k implements l2.v.b.l {
    public final TextbookPageFragment this$0;

    public ThumbnailBindAction(TextbookPageFragment textbookPageFragment) {
        super(1);
        this.this$0 = textbookPageFragment;
    }

    @Override
    public Object a(Object num) {
        EventReporter.setImageRes(((Number) num).intValue(), (ImageView) this.this$0._$_findCachedViewById(R.id.nl));
        return l2.o.a;
    }
}
