/*
 * Runs when a subscription starts and sets the view model's load state to LOADING before any
 * result or error arrives; the Bundle argument is accepted but not stored.
 */
package app.solution.detail;

import android.os.Bundle;

import app.search.result2.LoadState;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class LoadingStartObserver<T> implements Consumer<Disposable> {
    public final SolutionDetailViewModel viewModel;

    public LoadingStartObserver(SolutionDetailViewModel solutionDetailViewModel, Bundle bundle) {
        this.viewModel = solutionDetailViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Disposable disposable) {
        this.viewModel.loadStateLive.setValue(LoadState.LOADING);
    }
}
