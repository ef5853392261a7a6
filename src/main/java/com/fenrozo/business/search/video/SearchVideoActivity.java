/*
 * Shows a vertically paged list of search videos on a toolbar screen, fed by a
 * VideoPreloadProvider view model. onCreate wires the toolbar's left icon to a finish action and
 * sets up the PagingRecyclerView with the shared adapter, a linear layout manager, a divider and a
 * paging listener. It then attaches a preload controller, observes the view model's load state,
 * load-more state and list state, and asks for the first refresh. Views are looked up through
 * findCachedView, which keeps findViewById results per id. onDestroy releases the preload
 * controller.
 */
package com.fenrozo.business.search.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.common.video.preloader.RecyclerViewPreloadController;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import app.search.video.FinishActivityAction;
import app.search.video.LoadStateObserver;
import app.search.video.SearchVideoItemProvider;
import app.search.video.SearchVideoPagingListener;
import app.search.video.VideoListObserver;
import app.search.video.VideoPageStateObserver;
import app.search.video.VideoPreloadProvider;
import app.feed.presenter.MutableListAdapter;
import app.feed.loadstate.PagingBaseViewModel;
import app.base.ui.binding.BaseBindingActivity;
import app.ui.decoration.DividerDecoration;
import tracking.page.PageInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class SearchVideoActivity extends BaseBindingActivity {
    /**
     * Single shared launcher; its constructor ignores the marker argument.
     */
    public static final Launcher launcher = new Launcher(null);
    /**
     * Created lazily by findCachedView and keyed by boxed view id.
     */
    public HashMap viewCache;
    public RecyclerViewPreloadController preloadController;
    /**
     * Built with the field, so it already exists when onCreate hands it to the list.
     */
    public final MutableListAdapter adapter = new MutableListAdapter(null, 1);
    public VideoPreloadProvider viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrozo.business.search.video.SearchVideoActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ((CommonToolBar) findCachedView(R.id.a5k)).setLeftIconClick(new FinishActivityAction(this));
        PagingRecyclerView pagingRecyclerView = (PagingRecyclerView) findCachedView(R.id.zk);
        pagingRecyclerView.setAdapter(this.adapter);
        pagingRecyclerView.setLayoutManager(new PagingLinearLayoutManager(pagingRecyclerView.getContext(), RecyclerView.VERTICAL, false));
        pagingRecyclerView.addItemDecoration(new DividerDecoration(pagingRecyclerView.getContext(), 1, 4.0f, 0.0f, 0.0f, 0.0f, 0, null, null, 384));
        pagingRecyclerView.initPaging();
        pagingRecyclerView.setPagingEnabled(false, true);
        pagingRecyclerView.setOnPagingListener(new SearchVideoPagingListener(this));
        // The cache returns the same instance as pagingRecyclerView, so the preload controller
        // watches the list configured above.
        PagingRecyclerView pagingRecyclerView2 = (PagingRecyclerView) findCachedView(R.id.zk);
        this.preloadController = new RecyclerViewPreloadController(pagingRecyclerView2, new SearchVideoItemProvider(pagingRecyclerView2, this));
        // The provider is scoped to this activity, so the same view model instance comes back
        // across configuration changes.
        this.viewModel = new ViewModelProvider(this).get(VideoPreloadProvider.class);
        // All three observers are bound to this activity's lifecycle and stop receiving updates
        // once it is destroyed.
        this.viewModel.getStateLiveData().observe(this, new LoadStateObserver(this));
        this.viewModel.getLoadMoreLiveData().observe(this, new VideoPageStateObserver(this));
        this.viewModel.getListState().observe(this, new VideoListObserver(this));
        // The first load passes true; later refreshes through refreshData pass false.
        this.viewModel.refresh(true);
        ActivityAgent.onTrace("com.fenrozo.business.search.video.SearchVideoActivity", "onCreate", false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ct;
    }

    @Override
    public View getRootView() {
        return (PagingRecyclerView) findCachedView(R.id.zk);
    }

    /**
     * The first call for an id runs findViewById and stores the result, and a second call returns
     * the stored view without a lookup. A null result is stored as well, but because get then
     * returns null, the lookup runs again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }

    @Override
    public PageInfo getPageInfo() {
        // The ternary is non-null only when no page info is set yet, so the search_videolist_page
        // info is created once and reused on later calls.
        if ((getCurPageInfo() == null ? this : null) != null) {
            setCurPageInfo(PageInfo.create("search_videolist_page"));
        }
        return getCurPageInfo();
    }

    @Override
    public void refreshData() {
        this.viewModel.refresh(false);
    }

    @Override
    public void onDestroy() {
        // preloadController stays null if onCreate never reached its creation, so the check avoids
        // releasing nothing; release runs before super.onDestroy.
        RecyclerViewPreloadController recyclerViewPreloadController = this.preloadController;
        if (recyclerViewPreloadController != null) {
            recyclerViewPreloadController.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.search.video.SearchVideoActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.search.video.SearchVideoActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.search.video.SearchVideoActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application,
         * start this screen.
         */
        public final void start(Context context) {
            Intent intent = new Intent(context, SearchVideoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
