/*
 * Starts the chapter's quiz with the clicked view's context. The holder argument is accepted but
 * not kept.
 */
package app.learn.maintab.conceptvideo;

import android.view.View;

import com.fenrozo.business.learn.maintab.viewitem.ChapterQuizInnerViewItem;

public final class InnerClickListener implements View.OnClickListener {
    public final ChapterQuizInnerViewItem item;

    public InnerClickListener(ChapterQuizInnerHolder holder, ChapterQuizInnerViewItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        this.item.startQuiz(it.getContext());
    }
}
