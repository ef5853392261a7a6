/*
 * Callback for BookState's bookType. invoke narrows the number with intValue and passes it, with
 * the ImageView found under id nl, to EventReporter.setImageRes. With no fragment view, that
 * lookup yields null.
 */
package app.homework.books.state;

import android.widget.ImageView;

import tracking.report.EventReporter;
import app.homework.solve.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThumbnailBindAction extends Lambda implements Function1 {
    public final TextbookPageFragment this$0;

    public ThumbnailBindAction(TextbookPageFragment textbookPageFragment) {
        super(1);
        this.this$0 = textbookPageFragment;
    }

    @Override
    public Object invoke(Object num) {
        EventReporter.setImageRes(((Number) num).intValue(), (ImageView) this.this$0._$_findCachedViewById(R.id.nl));
        return Unit.INSTANCE;
    }
}
