/*
 * Handles a next-chapter-quiz response by filling one shared PracticeBookData and refreshing the
 * module. Books are kept only when their subject matches the holder's subject and their grade
 * matches the item's grade. For each kept book, the chapter list is rebuilt as view items, and the
 * name and id are copied into the holder. item.refreshQuizBooks() is called last in every case,
 * including a null book list.
 */
package app.learn.maintab.conceptvideo;

import com.welsato.h.learning_in.proto.PB_Learning_In$QueryNextChapterQuizResp;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeBook;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeChapter;
import com.fenrozo.business.learn.maintab.viewitem.ChapterQuizInnerViewItem;
import com.fenrozo.business.learn.maintab.viewitem.ChapterQuizModuleViewItem;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

public final class ChapterQuizConsumer<T> implements Consumer {
    public final ChapterQuizModuleViewItem item;
    /**
     * Changed in place: each response overwrites its chapters, name and book id. The same object
     * is also handed to every chapter view item built here.
     */
    public final PracticeBookData holder;

    @Override
    public void accept(Object response) {
        PB_Learning_In$QueryNextChapterQuizResp resp = (PB_Learning_In$QueryNextChapterQuizResp) response;
        Iterable practiceBooks = resp.practiceBooks;

        if (practiceBooks != null) {
            ArrayList matchingBooks = new ArrayList();

            for (Object element : practiceBooks) {
                Model_Practice$PracticeBook book = (Model_Practice$PracticeBook) element;
                // Keep only books of this subject and the item's grade
                if ((book.subject == this.holder.subject) && (book.grade == this.item.getGrade())) {
                    matchingBooks.add(element);
                }
            }

            // With several matching books, the last one wins. For example, if A and then B match,
            // the holder ends with B's name and id. If B's chapters are null, A's chapter items
            // remain under B's name.
            for (Model_Practice$PracticeBook quizBook : (ArrayList<Model_Practice$PracticeBook>) matchingBooks) {
                Iterable chapters = quizBook.chapters;
                if (chapters != null) {
                    ArrayList<ChapterQuizInnerViewItem> chapterItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chapters, 10));

                    for (Model_Practice$PracticeChapter chapter : (Iterable<Model_Practice$PracticeChapter>) chapters) {
                        chapterItems.add(new ChapterQuizInnerViewItem(chapter, this.holder));
                    }
                    // The chapter list is replaced, not appended to.
                    this.holder.chapterQuizzes = chapterItems;
                }
                PracticeBookData bookData = this.holder;
                String name = quizBook.name;
                if (name == null) {
                    // A null book name is stored as an empty string.
                    name = "";
                }
                bookData.name = name;
                this.holder.bookId = quizBook.bookId;
            }
        }

        // Runs even when nothing matched, so observers then see the holder unchanged.
        this.item.refreshQuizBooks();
    }

    public ChapterQuizConsumer(ChapterQuizModuleViewItem item, PracticeBookData holder) {
        this.item = item;
        this.holder = holder;
    }
}
