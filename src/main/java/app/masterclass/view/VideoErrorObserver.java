/*
 * Error handler for a video request: ignores the throwable and posts DONE to the view model's page
 * state.
 */
package app.masterclass.view;

import io.reactivex.functions.Consumer;

public final class VideoErrorObserver<T> implements Consumer {
    public final MasterVideoViewModel viewModel;

    public VideoErrorObserver(MasterVideoViewModel masterVideoViewModel) {
        this.viewModel = masterVideoViewModel;
    }

    @Override
    public void accept(Object th) {
        this.viewModel.getPageState().postValue(LoadState.DONE);
    }
}
