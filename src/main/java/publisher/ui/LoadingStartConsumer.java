/*
 * Runs when the publisher request is subscribed and sets the load state to LOADING, before any
 * response or error arrives.
 */
package publisher.ui;

import io.reactivex.functions.Consumer;

public final class LoadingStartConsumer<T> implements Consumer {
    public final PublisherViewModel viewModel;

    @Override
    public void accept(Object o) {
        this.viewModel.getLoadState().setValue(LoadState.LOADING);
    }

    public LoadingStartConsumer(PublisherViewModel publisherViewModel) {
        this.viewModel = publisherViewModel;
    }
}
