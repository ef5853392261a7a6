/*
 * Error path of the search-solution request: it logs the throwable's message under the tag
 * "loadSearchSolution" and posts ERROR to the view model's loadState.
 */
package app.search.result2;

import android.os.Bundle;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

public final class SearchSolutionErrorConsumer implements Consumer<Throwable> {
    public final /* synthetic */ MultiQuestionSolutionDetailViewModel this$0;

    public SearchSolutionErrorConsumer(MultiQuestionSolutionDetailViewModel viewModel, Bundle bundle) {
        this.this$0 = viewModel;
    }

    @Override
    public final void accept(Throwable th) {
        Logger.e("loadSearchSolution", th.getMessage());
        this.this$0.loadState.postValue(LoadState.ERROR);
    }
}
