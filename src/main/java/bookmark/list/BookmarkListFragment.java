/*
 * Shows the bookmark list for one tab. When the view is created it sets up the recycler view
 * (layout manager, adapter, divider, fps monitor, video preload) and the refresh and paging
 * listeners. It then observes five LiveData streams from the view model to update the rows, the
 * page-level loading, empty or error state, refresh completion, the paging footer and whether
 * load-more is enabled. The view model is created lazily through FragmentProvider and
 * ViewModelStoreProvider, so it lives in this fragment's own ViewModelStore. Views are found
 * through an id cache that onDestroyView clears.
 */
package bookmark.list;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import app.base.BaseApplication;
import app.base.ui.binding.BaseBindingFragment;
import app.bookmark.list.BookmarkListViewModel;
import app.bookmark.list.LoadMoreState;
import app.bookmark.list.PageContentState;
import app.bookmark.list.RefreshState;
import app.feed.presenter.MutableListAdapter;
import app.feed.presenter.UpdateType;
import app.ui.decoration.DividerDecoration;
import app.util.AppUtils;

import com.fenrozo.business.bookmark.mvrx.view.BookmarkListFragment$initView$1;
import com.fenrozo.business.bookmark.widget.BookmarkPagingRecyclerView;
import com.fenrozo.common.video.preloader.RecyclerViewPreloadController;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import loadstatus.config.DrawableProvider;

import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import androidx.fragment.app.FragmentViewModelLazyKt;

/**
 * 收藏列表页。
 *
 * 初始化列表（分割线、Fps 监控、视频预加载）以及下拉刷新和分页监听，
 * 并订阅 ViewModel 的 LiveData 来更新列表、空态/错误态、刷新和分页状态。
 */
public final class BookmarkListFragment extends BaseBindingFragment {
    /**
     * Holds the single property reference for viewModel, built in the static block; getViewModel
     * reads slot 0.
     */
    public static final KProperty[] delegatedProperties;

    /**
     * Created once in the constructor and kept while views are recreated; each onViewCreated
     * attaches it to the new recycler view, and the items observer feeds it.
     */
    public MutableListAdapter adapter;

    /** 下拉刷新离开 None 状态时为 true，回到 None 状态时为 false */
    public boolean isRefreshing;

    /**
     * Starts true and is overwritten by every toggle-state emission, so it mirrors the refresh
     * layout's load-more flag.
     */
    public boolean hasMore;

    /** True on the "all" tab, where rows open no long-press popup; false unless set. */
    public boolean isTabAll;
    /**
     * Null until a recycler view is found in onViewCreated; replaced on each view creation and
     * released in onDestroy.
     */
    public RecyclerViewPreloadController preloadController;

    /** viewModel 的懒加载委托 */
    public final Lazy viewModelDelegate;
    /**
     * Created on the first lookup and maps a boxed view id to the found View; stays null until
     * then.
     */
    public HashMap cachedViews;

    static {
        // Builds the property reference from the name viewModel and its getter signature, so the
        // delegate has a KProperty to pair with.
        PropertyReference1Impl oVar = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BookmarkListFragment.class), "viewModel", "getViewModel()Lcom/fenrozo/business/bookmark/mvrx/viewmodel/BookmarkListViewModel;");
        Reflection.property1(oVar);
        delegatedProperties = new KProperty[]{oVar};
    }

    public BookmarkListFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner producer returns this fragment, so the view model is scoped to this fragment's
        // store; the null last argument leaves the default factory in place.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BookmarkListViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
        // Paging is assumed possible until the toggle stream reports otherwise.
        this.hasMore = true;
        this.adapter = new MutableListAdapter(null, 1);
    }

    /**
     * The first call creates the view model through the lazy delegate; later calls return the same
     * instance.
     */
    public final BookmarkListViewModel getViewModel() {
        Lazy dVar = this.viewModelDelegate;
        KProperty kPropertyImpl = delegatedProperties[0];
        return (BookmarkListViewModel) dVar.getValue();
    }

    /**
     * Empties the map but keeps it for reuse; does nothing if no lookup has happened yet.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null without caching when the fragment has no view, for example after onDestroyView.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        // A null stored result also lands here, so an id that was not found is looked up again on
        // the next call.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.b5;
    }

    @Override
    public void loadData() {
        // Passes true, whereas RefreshListener passes false for a pull-to-refresh.
        getViewModel().loadData(true);
    }

    @Override
    public void onDestroy() {
        // Releasing here rather than in onDestroyView keeps the controller alive through a view
        // teardown until onViewCreated replaces it or the fragment is destroyed.
        super.onDestroy();
        RecyclerViewPreloadController recyclerViewPreloadController = this.preloadController;
        if (recyclerViewPreloadController != null) {
            recyclerViewPreloadController.release();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing after super drops the cached views of the destroyed layout, so the next view
        // creation finds its ids again.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void pageVisibleState(boolean visible) {
        super.pageVisibleState(visible);
        // isAdded keeps a detached fragment from refreshing; becoming visible starts an automatic
        // refresh, which reaches RefreshListener and loadData(false).
        if (visible && isAdded()) {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.a26)).autoRefresh();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((BookmarkPagingRecyclerView) _$_findCachedViewById(R.id.zk)).setLayoutManager(new BookmarkListFragment$initView$1(this, getContext(), 1, false));
        ((BookmarkPagingRecyclerView) _$_findCachedViewById(R.id.zk)).setAdapter(this.adapter);
        // The divider is added only if the view was found.
        RecyclerView recyclerView = (BookmarkPagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new DividerDecoration(requireContext(), 1, 10.0f, 4.0f, 4.0f, 14.0f, 0, null, null, 384));
        }
        setFpsMonitor("bookmark_fragment", (BookmarkPagingRecyclerView) _$_findCachedViewById(R.id.zk));
        // The view model gets this fragment as its page context before any listener or observer is
        // set.
        getViewModel().setPageContext(this);
        BookmarkPagingRecyclerView pagingRecyclerView = (BookmarkPagingRecyclerView) _$_findCachedViewById(R.id.zk);
        // A controller left over from an earlier view is released first, so only one is bound, and
        // only to the current recycler view.
        if (this.preloadController != null) {
            this.preloadController.release();
            this.preloadController = null;
        }
        if (pagingRecyclerView != null) {
            this.preloadController = new RecyclerViewPreloadController(pagingRecyclerView, new ItemInfoProvider(pagingRecyclerView, this));
        }
        ((BookmarkPagingRecyclerView) _$_findCachedViewById(R.id.zk)).setOnPagingListener(new PagingListener(this));
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.a26)).setOnRefreshListener(new RefreshListener(this));
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.a26)).setOnMultiListener(new SmartRefreshListener(this));
        getViewModel().setListener(new ViewModelCallback(this));
        Bundle arguments = getArguments();
        // initFromArguments runs only when arguments exist; the tab type that the empty-state and
        // drawable choices read comes from the view model.
        if (arguments != null) {
            getViewModel().initFromArguments(arguments);
        }
        // Every observer uses the view lifecycle owner, so it stops getting updates once the view
        // is destroyed and is registered again on the next onViewCreated.
        getViewModel().getItemsLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Pair pair = (Pair) value;
                // A null pair passes a null list to the adapter and still scrolls to the top; only
                // an explicit false in the second slot keeps the scroll position, so Pair(list,
                // false) updates the rows in place.
                List list = pair != null ? (List) pair.getFirst() : null;
                boolean scrollToTop = true;
                Boolean second;
                if (pair != null && (second = (Boolean) pair.getSecond()) != null) {
                    scrollToTop = second;
                }
                // Every emission uses PartUpdate.
                BookmarkListFragment.this.adapter.updateList(list, UpdateType.PartUpdate);
                if (scrollToTop) {
                    ((BookmarkPagingRecyclerView) BookmarkListFragment.this._$_findCachedViewById(R.id.zk)).scrollToPosition(0);
                }
            }
        });
        getViewModel().getPageStateLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                PageContentState pageContentState = (PageContentState) value;
                if (pageContentState != null) {
                    switch (pageContentState) {
                        case LOADING:
                            AppUtils.showRetryLoading(BookmarkListFragment.this, null, 1, null);
                            break;
                        case EMPTY: {
                            int tipRes;
                            BookmarkListFragment bookmarkListFragment = BookmarkListFragment.this;
                            int tabType = bookmarkListFragment.getViewModel().getTabType();
                            // The tab type picks the empty tip: 4, 5 and 6 each have their own
                            // string, and any other value gets the default one.
                            if (tabType == 4) {
                                tipRes = R.string.fl;
                            } else if (tabType != 5) {
                                tipRes = tabType != 6 ? R.string.fn : R.string.fo;
                            } else {
                                tipRes = R.string.fm;
                            }
                            bookmarkListFragment.showTip(BaseApplication.Companion.getInstance().getString(tipRes));
                            break;
                        }
                        case CONTENT:
                            BookmarkListFragment.this.refresh();
                            break;
                        case ERROR:
                            AppUtils.showRetryError(BookmarkListFragment.this, null, 1, null);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        getViewModel().getLoadingStateLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                RefreshState refreshState = (RefreshState) value;
                if (refreshState != null) {
                    // Normal and first-load results both close the header, with the flag choosing
                    // success or failure; any other state leaves the header as it is.
                    switch (refreshState) {
                        case SUCCESS:
                        case FIRST_LOADING_SUCCESS:
                            ((SmartRefreshLayout) BookmarkListFragment.this._$_findCachedViewById(R.id.a26)).finishRefresh(true);
                            break;
                        case FAIL:
                        case FIRST_LOADING_FAIL:
                            ((SmartRefreshLayout) BookmarkListFragment.this._$_findCachedViewById(R.id.a26)).finishRefresh(false);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        getViewModel().getViewStateLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                LoadMoreState loadMoreState = (LoadMoreState) value;
                if (loadMoreState != null) {
                    // Each load-more state maps to one footer call on the paging recycler view;
                    // states not listed change nothing.
                    switch (loadMoreState) {
                        case PAGING:
                            ((BookmarkPagingRecyclerView) BookmarkListFragment.this._$_findCachedViewById(R.id.zk)).showHasMore(2);
                            break;
                        case HIDE:
                            ((BookmarkPagingRecyclerView) BookmarkListFragment.this._$_findCachedViewById(R.id.zk)).hidePaging(2);
                            break;
                        case NO_MORE:
                            ((BookmarkPagingRecyclerView) BookmarkListFragment.this._$_findCachedViewById(R.id.zk)).showNoMore(2);
                            break;
                        case ERROR:
                            ((BookmarkPagingRecyclerView) BookmarkListFragment.this._$_findCachedViewById(R.id.zk)).showError(2);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        getViewModel().getToggleStateLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Boolean bool = (Boolean) value;
                // A null emission counts as false, which turns load-more off and sets hasMore to
                // false.
                boolean booleanValue = bool != null ? bool.booleanValue() : false;
                ((SmartRefreshLayout) BookmarkListFragment.this._$_findCachedViewById(R.id.a26)).setEnableLoadMore(booleanValue);
                BookmarkListFragment.this.hasMore = booleanValue;
            }
        });
    }

    @Override
    public View getRootView() {
        // Returns the container view through the same cache, so it is null once the view is gone.
        return (FrameLayout) _$_findCachedViewById(R.id.a4e);
    }

    @Override
    public DrawableProvider getBindingConfig() {
        return new DrawableProvider() {
            @Override
            public int getDrawableRes() {
                // Read on each call, so it follows the view model's current tab: tab type 4 gets
                // one drawable and every other tab the other.
                return BookmarkListFragment.this.getViewModel().getTabType() == 4 ? R.drawable.sr : R.drawable.sm;
            }
        };
    }
}
