/*
 * Copies a practice book message into fields for display: one ChapterQuizInnerViewItem per chapter
 * in message order, the subject, board, grade and book id, a non-null name, and a
 * MutableListAdapter seeded with the chapter items.
 */
package app.learn.maintab.conceptvideo;

import com.welsato.h.model_practice.proto.Model_Practice$PracticeBook;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeChapter;
import com.fenrozo.business.learn.maintab.viewitem.ChapterQuizInnerViewItem;

import app.feed.presenter.MutableListAdapter;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class PracticeBookData {
    public List<ChapterQuizInnerViewItem> chapterQuizzes;
    public final MutableListAdapter adapter;
    public long bookId;
    public int board;
    public int grade;
    public String name;
    public int subject;

    public PracticeBookData(Model_Practice$PracticeBook book) {
        Iterable chapters = book.chapters;
        List quizItems;
        if (chapters != null) {
            quizItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chapters, 10));
            for (Model_Practice$PracticeChapter chapter : (Iterable<Model_Practice$PracticeChapter>) chapters) {
                // Each item is built with a reference to this object before its other fields are
                // assigned.
                quizItems.add(new ChapterQuizInnerViewItem(chapter, this));
            }
        } else {
            // A null chapter list falls back to EmptyList.INSTANCE.
            quizItems = EmptyList.INSTANCE;
        }
        this.chapterQuizzes = quizItems;
        this.subject = book.subject;
        MutableListAdapter mutableListAdapter = new MutableListAdapter(null, 1);
        this.adapter = mutableListAdapter;
        String str = book.name;
        // A null book name is stored as an empty string.
        this.name = str == null ? "" : str;
        this.board = book.board;
        this.grade = book.grade;
        this.bookId = book.bookId;
        // Submitted after chapterQuizzes is set, so the adapter starts with the same list the
        // field holds.
        mutableListAdapter.submitList(this.chapterQuizzes);
    }
}
