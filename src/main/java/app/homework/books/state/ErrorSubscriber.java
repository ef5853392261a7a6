package app.homework.books.state;

public final class ErrorSubscriber<T> implements k2.a.q.d {
    public final ChapterListViewModel viewModel;

    public ErrorSubscriber(ChapterListViewModel chapterListViewModel) {
        this.viewModel = chapterListViewModel;
    }

    @Override
    public void a(Object th) {
        this.viewModel.a(ShowErrorReducer.INSTANCE);
    }
}
