/*
 * Subscribe hook for the subject request that sets the page state to loading; the disposable it
 * receives is not kept.
 */
package app.bookmark.tab;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class LoadingConsumer<T> implements Consumer {
    public final BookmarkTabViewModel viewModel;

    @Override
    public void accept(Object var1) {
        Disposable disposable = (Disposable) var1;
        viewModel.stateData.setValue(PageState.LOADING);
    }

    public LoadingConsumer(BookmarkTabViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
