/*
 * Rx error callback that forwards every failure from the optimized-bitmap submit stream to
 * AiSolveViewModel.handleSubmitError.
 */
package app.solve.submit;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
    public final AiSolveViewModel viewModel;

    @Override
    public void accept(Object value) {
        Throwable it = (Throwable) value;
        this.viewModel.handleSubmitError(it);
    }

    public ErrorConsumer(AiSolveViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
