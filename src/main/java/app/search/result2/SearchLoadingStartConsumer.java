/*
 * Consumer that sets the host view model's load state to LOADING for any value it receives and
 * ignores the value itself.
 */
package app.search.result2;

import android.os.Bundle;

import io.reactivex.functions.Consumer;

public final class SearchLoadingStartConsumer<T> implements Consumer {
    public final SearchResultViewModel host;

    @Override
    public void accept(Object obj) {
        this.host.loadState.setValue(LoadState.LOADING);
    }

    public SearchLoadingStartConsumer(SearchResultViewModel searchResultViewModel, Bundle bundle) {
        this.host = searchResultViewModel;
    }
}
