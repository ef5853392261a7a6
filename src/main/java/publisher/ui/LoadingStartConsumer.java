package publisher.ui;

/**
 * Puts LoadState.LOADING into the view model's load state; its argument is ignored.
 */
public final class LoadingStartConsumer<T> implements k2.a.q.d {
    public final PublisherViewModel viewModel;

    @Override
    public void a(Object o) {
        this.viewModel.getLoadState().b(LoadState.LOADING);
    }

    public LoadingStartConsumer(PublisherViewModel publisherViewModel) {
        this.viewModel = publisherViewModel;
    }
}
