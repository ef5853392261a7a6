/*
 * Preload-info factory for TextbookPageFragment. Each position goes to the book view model's
 * buildChapterPageArgs, and the result is returned unchanged for the
 * RecyclerViewPreloadController.
 */
package app.homework.books.state;

import app.video.preload.PreloadInfo;
import app.video.preload.PreloadInfoFactory;

public final class ChapterPagerItemProvider implements PreloadInfoFactory {
    public final TextbookPageFragment this$0;

    public ChapterPagerItemProvider(TextbookPageFragment textbookPageFragment) {
        this.this$0 = textbookPageFragment;
    }

    @Override
    public PreloadInfo createPreloadInfo(int i) {
        return this.this$0.getBookViewModel().buildChapterPageArgs(i);
    }
}
