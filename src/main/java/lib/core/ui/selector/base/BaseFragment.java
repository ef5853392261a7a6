/*
 * Base fragment that inflates the layout given by fragmentLayoutId, then runs beforeViewCreated,
 * initView and afterViewCreated in that order once the view exists. It caches view lookups by id
 * and clears that cache when the view is destroyed, so views from an old hierarchy are not
 * returned.
 */
package lib.core.ui.selector.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;


public abstract class BaseFragment extends app.base.page.BaseFragment {

    //当前的根布局
    public View rootView;

    // 按 view id 缓存已查找到的 view
    public HashMap viewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The cache is created on first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A miss, including an id that was stored with a null view, searches the current root view
        // again.
        if (view == null) {
            View root = getView();
            // Before the view exists, or after it is gone, this returns null and caches nothing.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public abstract void initView(View rootView);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(fragmentLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        beforeViewCreated();
        initView(view);
        afterViewCreated();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops references to the destroyed views, so the next view built
        // starts with an empty cache.
        _$_clearFindViewByIdCache();
    }



    /**
     * view初始化之前调用此方法
     */
    public void beforeViewCreated() {

    }

    /**
     * view初始化之后调用此方法
     */
    public void afterViewCreated() {
    }
}
