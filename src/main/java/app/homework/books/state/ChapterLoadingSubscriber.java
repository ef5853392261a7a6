package app.homework.books.state;

public final class ChapterLoadingSubscriber<T> implements k2.a.q.d {
    public final ChapterListViewModel viewModel;

    public ChapterLoadingSubscriber(ChapterListViewModel chapterListViewModel) {
        this.viewModel = chapterListViewModel;
    }

    @Override
    public void a(Object disposable) {
        this.viewModel.a(ShowDialogReducer.INSTANCE);
    }
}
