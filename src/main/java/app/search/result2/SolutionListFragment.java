/*
 * Fragment that shows a list of solutions handed over as a stored bundle list. In onCreate it
 * reads the search mode and a list key, first from saved state and otherwise from the arguments.
 * It passes the list to its SolutionListPresenter, which publishes adapter items.
 * SolutionListObserver feeds those items into the adapter, and the activity is finished when
 * nothing could be loaded. On save, it writes the multi-question flag and the presenter's list key
 * so a recreated fragment reloads the same list.
 */
package app.search.result2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;
import app.ui.decoration.DividerDecoration;
import app.solution.route.SolutionRouter;
import app.solution.detail.SolutionTabCallback;
import app.feed.presenter.MutableListAdapter;
import app.base.page.BaseFragment;
import app.solution.SearchMode;
import tracking.page.PageInfo;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SolutionListFragment extends BaseFragment implements SolutionTabCallback {
    /**
     * Holds the one property reference built in the static block; getViewModel reads it.
     */
    public static final KProperty[] propertyDelegates;
    /**
     * Maps a view id to the view found for it. It is filled lazily by _$_findCachedViewById and
     * cleared in onDestroyView so views of a destroyed layout are not returned.
     */
    public HashMap viewCache;
    public final Lazy viewModelLazy;
    /**
     * The adapter is created with the fragment and outlives its views. That is why its observer
     * must be unregistered when the view is destroyed.
     */
    public final MutableListAdapter adapter = new MutableListAdapter(null, 1);
    /**
     * Ordinal of a SearchMode, read from the arguments in onCreate. getPageInfo uses it to tag
     * history searches.
     */
    public int fromType = SearchMode.DEFAULT.ordinal();
    public boolean multiQuestion;
    /**
     * Kept so the very instance registered in onActivityCreated can be unregistered in
     * onDestroyView.
     */
    private RecyclerView.AdapterDataObserver scrollToTopObserver;

    // Metadata of the delegated viewModel property.
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SolutionListFragment.class), "viewModel",
                "getViewModel()Lcom/fenrozo/business/solution/result/SolutionListViewModel;");
        Reflection.property1(reference);
        properties[0] = reference;
        propertyDelegates = properties;
    }

    /**
     * The view model is scoped to this fragment's own ViewModelStore: FragmentSupplier returns
     * this fragment and ViewModelStoreSupplier takes its store. The SolutionListPresenter is
     * created on the first getViewModel call.
     */
    public SolutionListFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SolutionListPresenter.class),
                new ViewModelStoreSupplier(fragmentSupplier), null);
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // On a cache miss the id is looked up in the root view. Before a view exists, or after it
        // is gone, the method returns null without caching anything.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final SolutionListPresenter getViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty kProperty = propertyDelegates[0];
        return (SolutionListPresenter) lazy.getValue();
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.jc;
    }

    /**
     * Page info is built only once, on the first call. It is tagged with the argument's search_id
     * (0 when absent), plus from_module "search_history" for HISTORY or HISTORY_SOLUTION modes.
     * For example, mode HISTORY with search_id 42 stores search_id=42 and
     * from_module=search_history, and later calls return that stored object.
     */
    @Override
    public PageInfo getPageInfo() {
        SolutionListFragment fragment;
        long j = 0;
        if (getCurPageInfo() == null) {
            fragment = this;
        } else {
            fragment = null;
        }
        if (fragment != null) {
            PageInfo create = PageInfo.create("solution_source_cyrerio_tab_page");
            Bundle arguments2 = fragment.getArguments();
            if (arguments2 != null) {
                j = arguments2.getLong("search_id", 0);
            }
            create.params.values.put("search_id", j);
            if (fragment.fromType == SearchMode.HISTORY.ordinal() || fragment.fromType == SearchMode.HISTORY_SOLUTION.ordinal()) {
                create.putParam("from_module", "search_history");
            }
            fragment.setCurPageInfo(create);
        }
        return getCurPageInfo();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The RecyclerView is used without a null check, so the layout inflated from
        // fragmentLayoutId must contain view zk by the time this runs.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.zk);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        // With no item animator, list updates appear at once without change animations.
        recyclerView.setItemAnimator(null);
        RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
        // The adapter was set just above, so this check always passes and the scroll-to-top
        // observer is registered.
        if (adapter2 != null) {
            this.scrollToTopObserver = new ScrollToTopObserver(this);
            adapter2.registerAdapterDataObserver(this.scrollToTopObserver);
        }
        Context context = recyclerView.getContext();
        float f = 0.0f;
        // The third decoration argument is 16 in multi-question mode and 0 otherwise.
        if (this.multiQuestion) {
            f = 16.0f;
        }
        recyclerView.addItemDecoration(new DividerDecoration(context, 1, f, 4.0f, 4.0f, 10.0f, 0, null, null, 384));
        // Observation is tied to the view lifecycle, so it stops with onDestroyView and starts
        // again with the next view.
        getViewModel().getListLiveData().observe(getViewLifecycleOwner(), new SolutionListObserver(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        List<Bundle> takeBundleList;
        super.onCreate(bundle);
        Bundle arguments1 = getArguments();
        // A missing argument or missing key leaves the mode at SearchMode.DEFAULT.
        this.fromType = arguments1 != null ? arguments1.getInt("key_solution_from_type", SearchMode.DEFAULT.ordinal())
                : SearchMode.DEFAULT.ordinal();
        // Restored state wins: if the saved key still yields a list, that list is loaded and the
        // other arguments are not read.
        if (bundle != null) {
            this.multiQuestion = bundle.getBoolean("key_solution_multi_question", this.multiQuestion);
            String string = bundle.getString("bundle_key");
            List<Bundle> list = null;
            if (!(string == null || (takeBundleList = SolutionRouter.takeBundleList(string, true)) == null)) {
                getViewModel().loadSolutions(takeBundleList, this.multiQuestion);
                list = takeBundleList;
            }
            if (list != null) {
                return;
            }
        }
        // Otherwise the arguments supply the mode and the list.
        Bundle arguments = getArguments();
        this.multiQuestion = arguments != null ? arguments.getBoolean("key_solution_multi_question", false) : false;
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            String bundleKey = arguments2.getString("bundle_key");
            if (bundleKey != null) {
                List<Bundle> takeBundleList2 = SolutionRouter.takeBundleList(bundleKey, true);
                if (takeBundleList2 != null) {
                    getViewModel().loadSolutions(takeBundleList2, this.multiQuestion);
                }
            }
        }
        // If neither path loaded a list (no key, or the key yields no list), the host activity is
        // closed instead of showing an empty page.
        if (!getViewModel().isLoaded()) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter field outlives the view, so the observer is removed here. Otherwise a later
        // insertion would look up a view of a destroyed layout.
        if (this.scrollToTopObserver != null) {
            this.adapter.unregisterAdapterDataObserver(this.scrollToTopObserver);
            this.scrollToTopObserver = null;
        }
        _$_clearFindViewByIdCache();
    }

    /**
     * The tab and data callbacks of SolutionTabCallback need no action for this list.
     */
    @Override
    public void onDataLoaded() {
    }

    @Override
    public void onDataRefreshed() {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // These two values are exactly what onCreate reads back from saved state. The presenter
        // writes the list key under "bundle_key".
        bundle.putBoolean("key_solution_multi_question", this.multiQuestion);
        getViewModel().saveState(bundle);
    }

    @Override
    public void onTabSelected(int index) {
    }

    @Override
    public void onTabUnselected(int index) {
    }
}
