/*
 * One-argument callback for a ChapterPageFragment. invoke narrows the numeric argument with
 * intValue and passes it to EventReporter.setImageRes, together with the ImageView the fragment
 * finds under id nl, then returns Unit.
 */
package app.chapter.page;

import android.widget.ImageView;

import tracking.report.EventReporter;
import app.homework.solve.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageBindAction extends Lambda implements Function1 {
    public final ChapterPageFragment this$0;

    public ImageBindAction(ChapterPageFragment chapterPageFragment) {
        super(1);
        this.this$0 = chapterPageFragment;
    }

    @Override
    public Object invoke(Object num) {
        EventReporter.setImageRes(((Number) num).intValue(), (ImageView) this.this$0._$_findCachedViewById(R.id.nl));
        return Unit.INSTANCE;
    }
}
