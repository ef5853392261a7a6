/*
 * Three-argument callback bound to a ChapterPageFragment. invoke casts each argument to String and
 * forwards all three, in the same order, to the fragment's bindHeader, then returns Unit. A
 * non-String argument fails the cast.
 */
package app.chapter.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ChapterTextAction extends Lambda implements Function3 {
    public final ChapterPageFragment this$0;

    public ChapterTextAction(ChapterPageFragment chapterPageFragment) {
        super(3);
        this.this$0 = chapterPageFragment;
    }

    @Override
    public Object invoke(Object textBookName, Object termName, Object chapterName) {
        this.this$0.bindHeader((String) textBookName, (String) termName, (String) chapterName);
        return Unit.INSTANCE;
    }
}
