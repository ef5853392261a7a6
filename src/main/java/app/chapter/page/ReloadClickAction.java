/*
 * Click callback that ignores its argument (the clicked view). It asks the ChapterPageFragment's
 * exercise view model to openRecentHistory, then returns Unit.
 */
package app.chapter.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReloadClickAction extends Lambda implements Function1 {
    public final ChapterPageFragment this$0;

    public ReloadClickAction(ChapterPageFragment chapterPageFragment) {
        super(1);
        this.this$0 = chapterPageFragment;
    }

    @Override
    public Object invoke(Object view) {
        this.this$0.getExerciseViewModel().openRecentHistory();
        return Unit.INSTANCE;
    }
}
