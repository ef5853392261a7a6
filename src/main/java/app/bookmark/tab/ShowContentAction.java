package app.bookmark.tab;

import k2.a.q.a;

public final class ShowContentAction implements
        a {
    public final BookmarkTabViewModel viewModel;

    @Override
    public final void run() {
        this.viewModel.stateData.b(PageState.CONTENT);
    }

    public ShowContentAction(BookmarkTabViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
