/*
 * Error callback for the search solution stream: it logs the throwable's message under the
 * loadSearchSolution tag and sets the host view model's load state to ERROR.
 */
package app.search.result2;

import android.os.Bundle;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

public final class SearchErrorConsumer<T> implements Consumer {
    public final SearchResultViewModel host;

    @Override
    public void accept(Object obj) {
        Logger.e("loadSearchSolution", ((Throwable) obj).getMessage());
        this.host.loadState.setValue(LoadState.ERROR);
    }

    public SearchErrorConsumer(SearchResultViewModel searchResultViewModel, Bundle bundle) {
        this.host = searchResultViewModel;
    }
}
