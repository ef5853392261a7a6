/*
 * Builds an adapter row for a chapter-quiz content module, drawn with R.layout.er through
 * ChapterQuizModuleHolder. The constructor keeps only the module's practice books that have
 * chapters and publishes them, wrapped as PracticeBookData, in the quizBooks LiveData.
 * loadNextChapterQuiz requests more quizzes for one book, hands the reply to a ChapterQuizConsumer
 * bound to this row and book, and reports a click event. refreshQuizBooks republishes the list,
 * and openPracticeEntry routes to the practice entry page with this row's grade.
 */
package com.fenrozo.business.learn.maintab.viewitem;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import com.welsato.h.learning_in.proto.PB_Learning_In$ChapterQuizModule;
import com.welsato.h.learning_in.proto.PB_Learning_In$ContentModule;
import com.welsato.h.learning_in.proto.PB_Learning_In$QueryNextChapterQuizReq;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeBook;
import com.welsato.h.service.proto.Pb_In_Service;

import app.router.RouteBuilder;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;
import app.learn.maintab.conceptvideo.ChapterQuizConsumer;
import app.learn.maintab.conceptvideo.ChapterQuizModuleHolder;
import app.learn.maintab.conceptvideo.ContentItem;
import app.learn.maintab.conceptvideo.ErrorConsumer;
import app.learn.maintab.conceptvideo.PracticeBookData;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterQuizModuleViewItem extends ContentItem {
    public static final ItemDelegate<ChapterQuizModuleViewItem> PRESENTER_CREATOR = new ItemDelegate<ChapterQuizModuleViewItem>() {
        @Override
        public int getCount() {
            return R.layout.er;
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        public BaseViewHolder2<ChapterQuizModuleViewItem> createViewHolder(View view) {
            return new ChapterQuizModuleHolder(view);
        }
    };
    public final int grade;
    /**
     * Observable book list. It stays without a value when the module has no chapter quiz or no
     * practice books.
     */
    public final MutableLiveData<List<PracticeBookData>> quizBooks;
    public final PB_Learning_In$ChapterQuizModule quizModule;
    public final TrackHandler tracker;

    @Override
    public boolean isItemSame(Object obj) {
        PB_Learning_In$ChapterQuizModule quizModule = this.quizModule;
        ChapterQuizModuleViewItem other = (ChapterQuizModuleViewItem) (!(obj instanceof ChapterQuizModuleViewItem) ? null : obj);
        // Compares only the quiz modules; grade, tracker and the current book list are ignored.
        return Intrinsics.areEqual(quizModule, other != null ? other.quizModule : null);
    }

    public final void openPracticeEntry(Activity activity) {
        RouteBuilder route = RouteBuilder.createHolder(activity, "//practice/entry");
        // The grade reaches the entry page as the quiz_grade_id intent extra, and the route opens
        // only after the extra is set.
        route.intent.putExtra("quiz_grade_id", this.grade);
        route.open();
    }

    public ChapterQuizModuleViewItem(int grade, PB_Learning_In$ContentModule module, TrackHandler tracker) {
        super(module);
        this.grade = grade;
        this.tracker = tracker;
        this.quizBooks = new MutableLiveData<>();
        this.quizModule = module.chapterQuiz;
        PB_Learning_In$ChapterQuizModule quizModule = this.quizModule;
        if (quizModule != null) {
            List<Model_Practice$PracticeBook> practiceBooks = quizModule.practiceBooks;
            if (practiceBooks != null) {
                ArrayList<Model_Practice$PracticeBook> booksWithChapters = new ArrayList<>();
                for (Model_Practice$PracticeBook book : practiceBooks) {
                    // A book with null or empty chapters is dropped: three books, one of them
                    // without chapters, give two entries.
                    if (book.chapters != null && !book.chapters.isEmpty()) {
                        booksWithChapters.add(book);
                    }
                }
                List<PracticeBookData> bookData = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(booksWithChapters, 10));
                for (Model_Practice$PracticeBook book : booksWithChapters) {
                    bookData.add(new PracticeBookData(book));
                }
                // LiveData.setValue must run on the main thread, so whenever the module carries
                // practice books this constructor may only be called there.
                this.quizBooks.setValue(bookData);
            }
        }
    }

    public final int getGrade() {
        return this.grade;
    }

    public final MutableLiveData<List<PracticeBookData>> getQuizBooks() {
        return this.quizBooks;
    }

    public final void loadNextChapterQuiz(PracticeBookData practiceBookData) {
        // With no chapter quizzes there is no catalog id to ask from, so only the tracking below
        // runs.
        if (!practiceBookData.chapterQuizzes.isEmpty()) {
            PB_Learning_In$QueryNextChapterQuizReq req = new PB_Learning_In$QueryNextChapterQuizReq();
            req.grade = this.grade;
            req.subject = practiceBookData.subject;
            // Asks for three quizzes, anchored on the catalog id of the book's first chapter quiz.
            req.count = 3;
            req.catalogId = CollectionsKt.first(practiceBookData.chapterQuizzes).getChapter().catalogId;
            EventReporter.schedule(Pb_In_Service.queryNextChapterQuizRxJava(req)).subscribe(new ChapterQuizConsumer(this, practiceBookData), ErrorConsumer.INSTANCE);
        }
        TrackHandler tracker = this.tracker;
        if (tracker != null) {
            // Reported whenever a tracker is present, even when no request was sent.
            TrackEvent event = TrackEvent.create("next_click");
            event.put("click_type", "quiz");
            event.put("subject", String.valueOf(practiceBookData.subject));
            EventReporter.report(tracker, event);
        }
    }

    public final void refreshQuizBooks() {
        MutableLiveData<List<PracticeBookData>> books = this.quizBooks;
        // Setting the current list again makes LiveData notify its active observers without
        // changing the list. This call must also run on the main thread.
        books.setValue(books.getValue());
    }
}
