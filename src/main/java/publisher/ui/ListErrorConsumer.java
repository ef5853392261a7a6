/*
 * RxJava error handler for the publisher list request. Whatever error arrives, it sets the view
 * model's load state to ERROR.
 */
package publisher.ui;

import io.reactivex.functions.Consumer;

public final class ListErrorConsumer<T> implements Consumer {
    public final PublisherViewModel viewModel;

    @Override
    public void accept(Object o) {
        this.viewModel.getLoadState().setValue(LoadState.ERROR);
    }

    public ListErrorConsumer(PublisherViewModel publisherViewModel) {
        this.viewModel = publisherViewModel;
    }
}
