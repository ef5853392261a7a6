package app.chapter.page;

import homework.main.common.ui.placeholder.PlaceHolderAction;

/**
 * Placeholder action: each perform() reloads the fragment's chapter view model.
 */
public final class RetryListener implements PlaceHolderAction {
    public final ChapterPageFragment this$0;

    public RetryListener(ChapterPageFragment chapterPageFragment) {
        this.this$0 = chapterPageFragment;
    }

    @Override
    public void perform() {
        this.this$0.getChapterMainViewModel().reload();
    }
}
