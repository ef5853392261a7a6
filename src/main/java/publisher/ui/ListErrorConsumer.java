package publisher.ui;

/**
 * Sets ERROR for any failure; the error itself is neither inspected nor logged.
 */
public final class ListErrorConsumer<T> implements k2.a.q.d {
    public final PublisherViewModel viewModel;

    @Override
    public void a(Object o) {
        this.viewModel.getLoadState().b(LoadState.ERROR);
    }

    public ListErrorConsumer(PublisherViewModel publisherViewModel) {
        this.viewModel = publisherViewModel;
    }
}
