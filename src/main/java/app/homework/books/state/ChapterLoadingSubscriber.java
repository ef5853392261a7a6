/*
 * Consumer that ignores the value it receives. Each call applies ShowDialogReducer to the
 * ChapterListViewModel's state.
 */
package app.homework.books.state;

import io.reactivex.functions.Consumer;

public final class ChapterLoadingSubscriber<T> implements Consumer {
    public final ChapterListViewModel viewModel;

    public ChapterLoadingSubscriber(ChapterListViewModel chapterListViewModel) {
        this.viewModel = chapterListViewModel;
    }

    @Override
    public void accept(Object disposable) {
        this.viewModel.updateState(ShowDialogReducer.INSTANCE);
    }
}
