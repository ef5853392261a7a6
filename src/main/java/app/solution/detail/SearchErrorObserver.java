/*
 * Handles a failed search request by logging the throwable's message under the loadSearchSolution
 * tag and setting the view model's load state to ERROR; the Bundle argument is not stored.
 */
package app.solution.detail;

import android.os.Bundle;

import app.search.result2.LoadState;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

public final class SearchErrorObserver<T> implements Consumer<Throwable> {
    public final SolutionDetailViewModel viewModel;

    public SearchErrorObserver(SolutionDetailViewModel solutionDetailViewModel, Bundle bundle) {
        this.viewModel = solutionDetailViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable th) {
        Logger.e("loadSearchSolution", th.getMessage());
        this.viewModel.loadStateLive.setValue(LoadState.ERROR);
    }
}
