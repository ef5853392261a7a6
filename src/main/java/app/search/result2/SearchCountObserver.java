/*
 * Forwards each posted integer to the search result activity's UGC view model through setLanguage.
 */
package app.search.result2;

import androidx.lifecycle.Observer;

import com.fenrozo.business.solution.result.SearchResultActivity;

public final class SearchCountObserver<T> implements Observer {
    public final SearchResultActivity activity;

    @Override
    public void onChanged(Object obj) {
        Integer searchCount = (Integer) obj;
        // No null check, so a null count reaches setLanguage unchanged.
        this.activity.getUgcViewModel().setLanguage(searchCount);
    }

    public SearchCountObserver(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }
}
