/*
 * Each call ignores the error it receives and tells the presenter, with the flag true, that
 * loading has finished.
 */
package app.exercise.list;

import io.reactivex.functions.Consumer;

public final class RefreshErrorConsumer<T> implements Consumer {
    public final ExerciseListPresenter viewModel;

    public RefreshErrorConsumer(ExerciseListPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object error) {
        this.viewModel.onLoadFinished(true);
    }
}
