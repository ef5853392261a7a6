/*
 * RxJava consumer that casts each item to BookEntity and passes it to the ChapterListViewModel's
 * applyBookData. A null item is dropped without touching the view model.
 */
package app.homework.books.state;

import app.bookcatalog.BookEntity;
import io.reactivex.functions.Consumer;

public final class BookInfoSubscriber<T> implements Consumer {
    public final ChapterListViewModel viewModel;

    public BookInfoSubscriber(ChapterListViewModel chapterListViewModel) {
        this.viewModel = chapterListViewModel;
    }

    @Override
    public void accept(Object obj) {
        BookEntity bookEntity = (BookEntity) obj;
        if (bookEntity != null) {
            this.viewModel.applyBookData(bookEntity);
        }
    }
}
