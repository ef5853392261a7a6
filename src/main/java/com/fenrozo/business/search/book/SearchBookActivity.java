/*
 * Shows a paged vertical list in a RecyclerView and feeds it from an activity-scoped view model.
 * onCreate wires the toolbar, the list, its layout manager, divider and load-more listener, then
 * subscribes three observer objects to the view model's state, load-more and list LiveData before
 * asking for the first refresh. Views are looked up once by id and kept in a lazily built map that
 * the listeners reach through _$_findCachedViewById. onRetry reuses the same view model, so it
 * depends on onCreate having run first. The static LAUNCHER starts the screen from any Context.
 */
package com.fenrozo.business.search.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import app.homework.solve.R;

import app.search.book.result.FinishActivityAction;
import app.search.book.result.LoadMoreListener;
import app.search.book.result.PagingStateObserver;
import app.search.book.result.ResultStateObserver;
import app.search.book.result.TextbookDataSourceFactory;
import app.search.book.result.TextbookListObserver;
import app.feed.presenter.MutableListAdapter;
import app.ui.decoration.DividerDecoration;
import app.feed.loadstate.PagingBaseViewModel;
import app.base.ui.binding.BaseBindingActivity;
import tracking.page.PageInfo;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchBookActivity extends BaseBindingActivity {
    /**
     * Assigned in onCreate from the ViewModelProvider; onRetry dereferences it, so it must not be
     * called before onCreate.
     */
    public TextbookDataSourceFactory viewModel;
    public static final Launcher LAUNCHER;
    /**
     * Created on the first findCachedView call and maps a view id to the view found for it.
     */
    public HashMap viewCache;

    static {
        LAUNCHER = new Launcher((DefaultConstructorMarker) null);
    }

    /**
     * Built in the constructor so it exists before onCreate attaches it to the list.
     */
    public final MutableListAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.cs;
    }

    @Override
    public View getRootView() {
        // Returns the same cached list view that onCreate configures, so both share one lookup.
        PagingRecyclerView pagingRecyclerView = (PagingRecyclerView) this.findCachedView(R.id.zk);
        return pagingRecyclerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrozo.business.search.book.SearchBookActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ((CommonToolBar) this.findCachedView(R.id.a5k)).setLeftIconClick(new FinishActivityAction(this));
        PagingRecyclerView rv = (PagingRecyclerView) this.findCachedView(R.id.zk);
        rv.setAdapter(this.adapter);
        rv.setLayoutManager(new PagingLinearLayoutManager(rv.getContext(), RecyclerView.VERTICAL, false));
        rv.addItemDecoration(new DividerDecoration(rv.getContext(), 1, 6.0F, 0.0F, 0.0F, 10.0F, 0, null, null, 384));
        // initPaging runs before setPagingEnabled and the paging listener are applied to the same
        // view.
        rv.initPaging();
        rv.setPagingEnabled(false, true);
        rv.setOnPagingListener(new LoadMoreListener(this));
        // The provider is scoped to this activity, so the same view model instance is returned
        // while the activity is recreated after a configuration change.
        this.viewModel = new ViewModelProvider(this).get(TextbookDataSourceFactory.class);
        // Each observer is bound to this activity's lifecycle and receives updates only while it
        // is active; all three are registered before the first refresh.
        this.viewModel.getStateLiveData().observe(this, new ResultStateObserver(this));
        this.viewModel.getLoadMoreLiveData().observe(this, new PagingStateObserver(this));
        this.viewModel.getListState().observe(this, new TextbookListObserver(this));
        // The first load passes true, while onRetry passes false.
        this.viewModel.refresh(Boolean.valueOf(true));
        ActivityAgent.onTrace("com.fenrozo.business.search.book.SearchBookActivity", "onCreate", false);
    }

    /** The cached lookup under the name the listeners call. */
    public View _$_findCachedViewById(int i) {
        return findCachedView(i);
    }

    /**
     * Returns the view for the id from the map, or calls findViewById and stores the result. A
     * null result is stored too, but it reads back as a miss, so the lookup repeats on the next
     * call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public PageInfo getPageInfo() {
        // The page info is created once and then reused on later calls.
        if (this.getCurPageInfo() == null) {
            this.setCurPageInfo(PageInfo.create("search_booklist_page"));
        }

        return this.getCurPageInfo();
    }

    @Override
    public void onRetry() {
        // Refresh with the default of no loading view.
        this.viewModel.refresh(false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.search.book.SearchBookActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.search.book.SearchBookActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.search.book.SearchBookActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    public SearchBookActivity() {
        this.adapter = new MutableListAdapter(null, 1);
    }

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start this screen.
         */
        public final void start(Context context) {
            Intent i = new Intent(context, SearchBookActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }
}
