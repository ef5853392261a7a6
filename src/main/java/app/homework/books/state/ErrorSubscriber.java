/*
 * Consumer that ignores the throwable it receives. Each call applies SetFlagReducer to the
 * ChapterListViewModel's state.
 */
package app.homework.books.state;

import io.reactivex.functions.Consumer;

public final class ErrorSubscriber<T> implements Consumer {
    public final ChapterListViewModel viewModel;

    public ErrorSubscriber(ChapterListViewModel chapterListViewModel) {
        this.viewModel = chapterListViewModel;
    }

    @Override
    public void accept(Object th) {
        this.viewModel.updateState(SetFlagReducer.INSTANCE);
    }
}
