package app.masterclass.view;

/**
 * On failure it only ends loading by posting DONE; no error is shown here.
 */
public final class VideoErrorObserver<T> implements k2.a.q.d {
    public final MasterVideoViewModel viewModel;

    public VideoErrorObserver(MasterVideoViewModel masterVideoViewModel) {
        this.viewModel = masterVideoViewModel;
    }

    @Override
    public void a(Object th) {
        this.viewModel.getPageState().update(LoadState.DONE);
    }
}
