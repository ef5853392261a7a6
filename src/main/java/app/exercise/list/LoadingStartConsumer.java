package app.exercise.list;

public final class LoadingStartConsumer<T> implements k2.a.q.d {
    public final ExerciseListPresenter viewModel;

    public LoadingStartConsumer(ExerciseListPresenter viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Switches the presenter to the loading state; the argument is ignored.
     */
    @Override
    public void a(Object disposable) {
        this.viewModel.setState(LoadingReducer.INSTANCE);
    }
}
