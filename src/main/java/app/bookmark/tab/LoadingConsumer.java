package app.bookmark.tab;

import k2.a.o.b;
import k2.a.q.d;

public final class LoadingConsumer<T> implements d {
    public final BookmarkTabViewModel viewModel;

    @Override
    public void a(Object var1) {
        b disposable = (b) var1;
        viewModel.stateData.b(PageState.LOADING);
    }

    public LoadingConsumer(BookmarkTabViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
