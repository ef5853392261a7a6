/*
 * Text version of the solution detail screen, built on BaseSolutionDetailFragment with a
 * SolutionTextDetailPresenter. It supplies its layout and an FPS monitor on the main list. It also
 * supplies a list adapter that finds the presenter under the base presenter class, and a
 * tab-scroll hook that adds a divider decoration. Views are looked up through an id cache that is
 * cleared when the view is destroyed.
 */
package solution.detail.video;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.fenrozo.business.solution.detail.SolutionTextDetailPresenter;
import com.fenrozo.business.solution.detail.base.SolutionBaseDetailPresenter;
import com.fenrozo.business.solution.widget.SolutionMainRecycleView;
import com.fenrozo.commonbusiness.context.mvp.AbsPresenter;

import app.feed.presenter.MutableListAdapter;
import solution.detail.base.BaseSolutionDetailFragment;
import app.base.BaseApplication;
import app.ui.decoration.DividerDecoration;
import app.util.DisplayUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TextDetailFragment extends BaseSolutionDetailFragment<SolutionTextDetailPresenter> implements SolutionDetailView {

    @Override
    public void initView(View view) {
        super.initView(view);
        // Frame rate of the main list is tracked under this tag, after the base class has set up
        // the view.
        setFpsMonitor("solution_text_detail_fragment",  (SolutionMainRecycleView) _$_findCachedViewById(R.id.y2));
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.j3;
    }

    @Override
    public void scrollToTab(int pos) {
        RecyclerView recyclerView = (SolutionMainRecycleView) _$_findCachedViewById(R.id.y2);
        if (recyclerView != null) {
            Context context = getContext();
            if (context != null) {

                // pos is divided by the display density in float arithmetic; pos 48 at density 3.0
                // gives 16.0, passed as the divider's third argument.
                float getDensity = (pos /
                        DisplayUtils.getDisplayMetrics(BaseApplication
                                .Companion
                        ).density);

                // Each call adds one more decoration to the list.
                recyclerView.addItemDecoration(new DividerDecoration(
                        context,
                        1,
                        getDensity,
                        0, 0, (float) 16, 0, null, null, 384));
            } else {
                // Reaching a list while the fragment has no context ends in a NullPointerException
                // from throwNpe.
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public SolutionTextDetailPresenter createPresenter() {
        return new SolutionTextDetailPresenter(this);
    }

    @Override
    public MutableListAdapter createAdapter() {
        // A LinkedHashMap keeps the class-to-presenter entries in insertion order.
        Map map = new LinkedHashMap();
        // The presenter is registered, under the base class its holders look it up by, only when it
        // is a SolutionTextDetailPresenter. Otherwise the adapter gets an empty map.
        if (getPresenter() instanceof SolutionTextDetailPresenter) {
            AbsPresenter presenter = getPresenter();
            if (presenter != null) {
                map.put(SolutionBaseDetailPresenter.class, presenter);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        return new MutableListAdapter(map);
    }

    /**
     * Maps a view id to the view found for it; created on first lookup.
     */
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // On a miss the view is searched in the fragment's root; with no root view it returns null
        // and caches nothing.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps views from a destroyed hierarchy from being returned later.
        _$_clearFindViewByIdCache();
    }
}
