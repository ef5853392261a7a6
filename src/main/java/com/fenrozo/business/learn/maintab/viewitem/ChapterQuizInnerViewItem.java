/*
 * Holds one practice chapter and the book data it belongs to as an adapter row drawn with
 * R.layout.ek through ChapterQuizInnerHolder. startQuiz hands the chapter's catalog id and the
 * book's board, grade, subject and id to the registered IPracticeService to open an online
 * practice.
 */
package com.fenrozo.business.learn.maintab.viewitem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import com.welsato.h.model_practice.proto.Model_Practice$PracticeChapter;
import com.fenrozo.commonbusiness.service.practice.IPracticeService;

import app.service.registry.ServiceRegistry;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;
import app.learn.maintab.conceptvideo.ChapterQuizInnerHolder;
import app.learn.maintab.conceptvideo.PracticeBookData;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterQuizInnerViewItem extends AdapterItem {
    /**
     * getCount gives the layout resource id, and createViewHolder wraps the view in a new
     * ChapterQuizInnerHolder.
     */
    public static final ItemDelegate<ChapterQuizInnerViewItem> PRESENTER_CREATOR = new ItemDelegate<ChapterQuizInnerViewItem>() {
        @Override
        public int getCount() {
            return R.layout.ek;
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        public BaseViewHolder2<ChapterQuizInnerViewItem> createViewHolder(View view) {
            return new ChapterQuizInnerHolder(view);
        }
    };
    public final Model_Practice$PracticeChapter chapter;
    public final PracticeBookData info;

    @Override
    public boolean isItemSame(Object obj) {
        Model_Practice$PracticeChapter chapter = this.chapter;
        ChapterQuizInnerViewItem other = (ChapterQuizInnerViewItem) (!(obj instanceof ChapterQuizInnerViewItem) ? null : obj);
        // Rows match when their chapters are equal; info is not compared.
        return Intrinsics.areEqual(chapter, other != null ? other.chapter : null);
    }

    public ChapterQuizInnerViewItem(Model_Practice$PracticeChapter chapter, PracticeBookData info) {
        this.chapter = chapter;
        this.info = info;
    }

    public final void startQuiz(Context context) {
        // A negative correctRatio selects mode 1 and anything else selects mode 2. For example, -1
        // gives 1, while 0 gives 2.
        int practiceMode = this.chapter.correctRatio < 0 ? 1 : 2;
        // The service is looked up on each call rather than stored, so the row holds no service
        // reference between quizzes.
        IPracticeService service = ServiceRegistry.getService(IPracticeService.class);
        PracticeBookData info = this.info;
        // The two trailing null arguments leave the start and end dates unset.
        service.openOnlinePractice(context, info.board, info.grade, info.subject, this.chapter.catalogId, info.bookId, practiceMode, null, null);
    }

    public final Model_Practice$PracticeChapter getChapter() {
        return this.chapter;
    }
}
