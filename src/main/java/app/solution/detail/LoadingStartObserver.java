package app.solution.detail;

import android.os.Bundle;

import app.search.result2.LoadState;

public final class LoadingStartObserver<T> implements k2.a.q.d<k2.a.o.b> {
    public final SolutionDetailViewModel viewModel;

    public LoadingStartObserver(SolutionDetailViewModel solutionDetailViewModel, Bundle bundle) {
        this.viewModel = solutionDetailViewModel;
    }

    @Override // k2.a.q.d
    public void a(k2.a.o.b disposable) {
        // The argument is ignored. Each call only publishes LOADING to loadStateLive.
        this.viewModel.loadStateLive.b(LoadState.LOADING);
    }
}
