/*
 * Shows a book list from BookListViewModel in a PagingRecyclerView. onActivityCreated builds the
 * view model from the fragment arguments and registers the loading, empty and error status items.
 * It then sets up the list, its adapter and divider, subscribes PageStateObserver,
 * FeedListObserver and ScrollToTopObserver to the view model, and starts loading; onRetry loads
 * again. Views are found through a per-view id cache that onDestroyView clears.
 */
package app.feed.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseApplication;
import app.base.ui.binding.BaseBindingFragment;
import app.base.ui.binding.LoadingItem;
import app.base.ui.binding.SpacedItem;
import app.base.ui.binding.TextSpacedItem;
import app.util.DisplayHelper;
import app.feed.presenter.MutableListAdapter;
import app.homework.solve.R;
import app.ui.decoration.DividerDecoration;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentActivity;

import library.booklist.ui.BookListViewModel;

import loadstatus.view.LoadState;
import loadstatus.view.StatusController;
import loadstatus.view.StatusTarget;

import tracking.page.TrackHandler;

import java.util.HashMap;

public final class FeedFragment extends BaseBindingFragment {
    /**
     * Id-to-view cache filled lazily by _$_findCachedViewById; it stays null until the first
     * lookup.
     */
    public HashMap _$_findViewCache;
    public MutableListAdapter adapter;
    public BookListViewModel viewModel;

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
        // A cached null counts as a miss, so an id that was not found is searched again on the
        // next call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Before the view exists or after it is gone, the lookup returns null and stores
            // nothing.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.f6;
    }

    @Override
    public View getRootView() {
        return (PagingRecyclerView) _$_findCachedViewById(R.id.xl);
    }

    @Override
    public void onRetry() {
        // The results of the new load reach the screen through the observers registered in
        // onActivityCreated.
        this.viewModel.loadBooks();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        int margin;
        int topMargin;
        int bottomMargin;
        super.onActivityCreated(bundle);
        BookListViewModel model = new ViewModelProvider(this).get(BookListViewModel.class);
        Bundle arguments = getArguments();
        FragmentActivity activity = getActivity();
        // A host activity that is not a TrackHandler is passed on as null.
        if (!(activity instanceof TrackHandler)) {
            activity = null;
        }
        model.loadArguments(arguments, (TrackHandler) activity);
        this.viewModel = model;
        StatusTarget binding = getBinding();
        if (binding != null) {
            // Converts 48 dp to pixels, rounded to nearest: at density 2.0 that is 48 * 2.0 + 0.5
            // = 96.5, truncated to 96.
            margin = (int) ((DisplayHelper.getDisplayMetrics(BaseApplication.Companion).density * ((float) 48)) + 0.5f);
            LoadingItem loadingItem = new LoadingItem(margin);
            ((StatusController) binding).register(LoadState.LOADING, loadingItem);
        }
        StatusTarget binding2 = getBinding();
        if (binding2 != null) {
            // The empty and error items both use 88 dp above and 48 dp below; at density 3.0 that
            // gives 264 and 144 pixels.
            topMargin = (int) ((DisplayHelper.getDisplayMetrics(BaseApplication.Companion).density * ((float) 88)) + 0.5f);
            bottomMargin = (int) ((DisplayHelper.getDisplayMetrics(BaseApplication.Companion).density * ((float) 48)) + 0.5f);
            SpacedItem spacedItem = new SpacedItem(topMargin, bottomMargin);
            ((StatusController) binding2).register(LoadState.EMPTY, spacedItem);
        }
        StatusTarget binding3 = getBinding();
        if (binding3 != null) {
            topMargin = (int) ((DisplayHelper.getDisplayMetrics(BaseApplication.Companion).density * ((float) 88)) + 0.5f);
            bottomMargin = (int) ((DisplayHelper.getDisplayMetrics(BaseApplication.Companion).density * ((float) 48)) + 0.5f);
            TextSpacedItem textSpacedItem = new TextSpacedItem(topMargin, bottomMargin);
            ((StatusController) binding3).register(LoadState.ERROR, textSpacedItem);
        }
        PagingRecyclerView pagingRecyclerView = (PagingRecyclerView) _$_findCachedViewById(R.id.xl);
        pagingRecyclerView.setLayoutManager(new PagingLinearLayoutManager(getContext(), 0, false, 6));
        this.adapter = new MutableListAdapter(null, 1);
        ((PagingRecyclerView) _$_findCachedViewById(R.id.xl)).setAdapter(this.adapter);
        ((PagingRecyclerView) _$_findCachedViewById(R.id.xl)).setPagingEnabled(false, false);
        PagingRecyclerView pagingRecyclerView3 = (PagingRecyclerView) _$_findCachedViewById(R.id.xl);
        if (pagingRecyclerView3 != null) {
            pagingRecyclerView3.initPaging();
        }
        ViewGroup pagingRecyclerView4 = (PagingRecyclerView) _$_findCachedViewById(R.id.xl);
        if (pagingRecyclerView4 != null) {
            pagingRecyclerView4.setFocusableInTouchMode(false);
        }
        ((PagingRecyclerView) _$_findCachedViewById(R.id.xl)).addItemDecoration(new DividerDecoration(BaseApplication.Companion.getInstance(), 1, 8.0f, 0.0f, 0.0f, 24.0f, 0, null, null, 384));
        RecyclerView.Adapter listAdapter = this.adapter;
        ScrollToTopAdapterObserver scrollToTopAdapterObserver = new ScrollToTopAdapterObserver(this);
        // Must come after the adapter is created; items inserted at position 0 then scroll the
        // list back to the top.
        listAdapter.registerAdapterDataObserver(scrollToTopAdapterObserver);
        // The observers are bound to the view lifecycle, so they stop receiving updates once
        // onDestroyView runs.
        this.viewModel.getLoadState().observe(getViewLifecycleOwner(), new PageStateObserver(this));
        this.viewModel.getItems().observe(getViewLifecycleOwner(), new FeedListObserver(this));
        this.viewModel.getVisibleCount().observe(getViewLifecycleOwner(), new ScrollToTopObserver(this));
        // Loading starts only after every observer is attached, so each state and list the load
        // reports has a receiver.
        this.viewModel.loadBooks();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops views of the old hierarchy from being
        // returned for a new one.
        _$_clearFindViewByIdCache();
    }
}
