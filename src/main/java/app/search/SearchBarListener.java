package app.search;

import com.fenrozo.business.search.SearchActivity;

import app.search3.SearchListener;
import kotlin.text.StringsKt;

/**
 * 搜索栏监听
 */
public final class SearchBarListener implements SearchListener {
    public final SearchActivity activity;

    /**
     * Typing alone starts nothing. Only submit and clear act.
     */
    @Override
    public void onTextChange(String inputText) {
    }

    /**
     * A search starts only when the keyword left after the StringsKt.trim call is non-empty. An empty
     * result drops the submit.
     */
    @Override
    public void onSubmit(String query) {
        String keyword = StringsKt.trim(query).toString();
        if (keyword.length() == 0) {
            return;
        }

        activity.search(keyword);
    }

    /**
     * Passes an empty string to addToHistory. The history is shown even when there is no view
     * model.
     */
    @Override
    public void onClear() {
        TextSearchViewModel viewModel = activity.searchViewModel;
        if (viewModel != null) {
            viewModel.addToHistory("");
        }

        activity.showSearchHistory();
    }

    public SearchBarListener(SearchActivity activity) {
        this.activity = activity;
    }
}
