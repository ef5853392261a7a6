package app.solve.submit;

import k2.a.q.d;

/**
 * Forwards every stream error to handleSubmitError.
 */
public final class ErrorConsumer<T> implements d {
    public final AiSolveViewModel viewModel;

    @Override
    public void a(Object value) {
        Throwable it = (Throwable) value;
        this.viewModel.handleSubmitError(it);
    }

    public ErrorConsumer(AiSolveViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
