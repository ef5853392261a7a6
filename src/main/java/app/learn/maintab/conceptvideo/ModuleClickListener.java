/*
 * Asks the module holder's currently bound item to load the next chapter quiz for one book. The
 * bound item is read at click time, so a click after unbinding does nothing.
 */
package app.learn.maintab.conceptvideo;

import android.view.View;

import com.fenrozo.business.learn.maintab.viewitem.ChapterQuizModuleViewItem;

public final class ModuleClickListener implements View.OnClickListener {
    public final PracticeBookData book;
    public final ChapterQuizModuleHolder holder;

    @Override
    public final void onClick(View it) {
        ChapterQuizModuleViewItem boundItem = this.holder.boundItem;
        if (boundItem != null) {
            boundItem.loadNextChapterQuiz(this.book);
        }
    }

    public ModuleClickListener(PracticeBookData book, ChapterQuizModuleHolder holder) {
        this.book = book;
        this.holder = holder;
    }
}
