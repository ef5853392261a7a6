/*
 * Preload-info factory for a ChapterPageFragment. For each requested position it calls
 * buildShareInfo on the fragment's exercise view model and returns the result unchanged.
 */
package app.chapter.page;

import app.video.preload.PreloadInfo;
import app.video.preload.PreloadInfoFactory;

public final class PagerItemProvider implements PreloadInfoFactory {
    public final ChapterPageFragment this$0;

    public PagerItemProvider(ChapterPageFragment chapterPageFragment) {
        this.this$0 = chapterPageFragment;
    }

    @Override
    public PreloadInfo createPreloadInfo(int position) {
        return this.this$0.getExerciseViewModel().buildShareInfo(position);
    }
}
