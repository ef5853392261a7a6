/*
 * Two-argument state callback for TextbookPageFragment, fed by the chapters and
 * chapters-bottom-text selectors. It casts its arguments to List and String and passes both to
 * ChapterEpoxyController.setChapters.
 */
package app.homework.books.state;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ChapterListBinder extends Lambda implements Function2 {
    public final TextbookPageFragment this$0;

    public ChapterListBinder(TextbookPageFragment textbookPageFragment) {
        super(2);
        this.this$0 = textbookPageFragment;
    }

    @Override
    public Object invoke(Object list, Object str) {
        this.this$0.getChapterEpoxyController().setChapters((List) list, (String) str);
        return Unit.INSTANCE;
    }
}
