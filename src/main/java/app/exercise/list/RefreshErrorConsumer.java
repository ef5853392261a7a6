package app.exercise.list;

public final class RefreshErrorConsumer<T> implements k2.a.q.d {
    public final ExerciseListPresenter viewModel;

    public RefreshErrorConsumer(ExerciseListPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object error) {
        // Any stream error ends loading with the same flag as a failed page.
        this.viewModel.onLoadFinished(true);
    }
}
