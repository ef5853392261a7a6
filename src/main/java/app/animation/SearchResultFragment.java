/*
 * Fragment that inflates the k_ layout and memoizes findViewById results by id in a map created on
 * first lookup and cleared when its view is destroyed.
 */
package app.animation;

import android.view.View;

import app.homework.solve.R;

import app.base.page.BaseFragment;

import java.util.HashMap;

public final class SearchResultFragment extends BaseFragment {
    public HashMap _$_findViewCache;

    public SearchResultFragment() {
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A null result is stored as null, so that id is looked up again on the next call; before
        // the view exists nothing is cached.
        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.k_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is torn down so later lookups never return views from the
        // destroyed hierarchy.
        this._$_clearFindViewByIdCache();
    }
}
