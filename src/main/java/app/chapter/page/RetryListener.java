package app.chapter.page;

import homework.main.common.ui.placeholder.PlaceHolderAction;

/**
 * Drag action of the recent list: each perform() opens the chapter's recently watched page.
 */
public final class RetryListener implements PlaceHolderAction {
    public final ChapterPageFragment this$0;

    public RetryListener(ChapterPageFragment chapterPageFragment) {
        this.this$0 = chapterPageFragment;
    }

    @Override
    public void perform() {
        this.this$0.getExerciseViewModel().openRecentHistory();
    }
}
