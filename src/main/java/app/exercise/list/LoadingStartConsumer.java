/*
 * Each call ignores the value it receives and moves the presenter's state through the loading
 * reducer, which marks a load as started.
 */
package app.exercise.list;

import io.reactivex.functions.Consumer;

public final class LoadingStartConsumer<T> implements Consumer {
    public final ExerciseListPresenter viewModel;

    public LoadingStartConsumer(ExerciseListPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object disposable) {
        this.viewModel.updateState(LoadingReducer.INSTANCE);
    }
}
