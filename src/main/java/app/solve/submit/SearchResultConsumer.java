/*
 * Rx success callback for the optimized-bitmap search stream. It casts each item to SearchResponse
 * and passes it to handleSearchResult with a null file, so the submission carries no local file
 * path.
 */
package app.solve.submit;

import app.bitmap.SearchResponse;

import java.io.File;

import io.reactivex.functions.Consumer;

import org.json.JSONException;

public final class SearchResultConsumer<T> implements Consumer {
    public final AiSolveViewModel viewModel;

    @Override
    public void accept(Object value) throws JSONException {
        SearchResponse it = (SearchResponse) value;
        this.viewModel.handleSearchResult((File) null, it);
    }

    public SearchResultConsumer(AiSolveViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
