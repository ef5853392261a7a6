/*
 * Observes search queries and copies each non-null one into the search bar a0n. When the query is
 * non-empty it also calls activity.onSearchSubmitted, so an empty string only updates the bar and
 * null is ignored.
 */
package app.search;

import androidx.lifecycle.Observer;

import app.homework.solve.R;

import com.fenrozo.business.search.SearchActivity;
import com.fenrozo.common.uistandard.searchbar.CommonSearchBar;

/**
 * 搜索关键字观察者
 */
public final class SearchQueryObserver<T> implements Observer {

    public final SearchActivity activity;

    @Override
    public void onChanged(Object value) {
        String query = (String) value;
        if (query != null) {
            ((CommonSearchBar) activity.findCachedView(R.id.a0n)).setSearchContent(query);
            if (query.length() > 0) {
                activity.onSearchSubmitted();
            }
        }
    }

    public SearchQueryObserver(SearchActivity activity) {
        this.activity = activity;
    }
}
