/*
 * Error handler for the subject request: any throwable sets the view model's page state to error,
 * and the exception is not inspected.
 */
package app.bookmark.tab;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
    public final BookmarkTabViewModel viewModel;

    @Override
    public void accept(Object var1) {
        Throwable exception = (Throwable) var1;
        viewModel.stateData.setValue(PageState.ERROR);
    }

    public ErrorConsumer(BookmarkTabViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
