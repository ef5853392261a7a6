package app.bookmark.tab;

import k2.a.q.d;

public final class ErrorConsumer<T> implements d {
    public final BookmarkTabViewModel viewModel;

    @Override
    public void a(Object var1) {
        Throwable exception = (Throwable) var1;
        viewModel.stateData.b(PageState.ERROR);
    }

    public ErrorConsumer(BookmarkTabViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
