/*
 * Shows a paging RecyclerView whose content is loaded by an ObdaLiaPagingViewModel keyed on the
 * chapter id from the intent. Launcher.start packs chapter name, chapter id and subject id into
 * the intent, and onCreate reads them back. onCreate then sets up the list, a preload controller
 * and three LiveData observers, and starts the first load. Video play-duration events arrive over
 * the default EventBus between registration in onCreate and unregistration in onDestroy, and are
 * passed to the view model. logVideoImpression reports a video_impression event for one item.
 */
package com.fenrozo.business.learn.concept.chapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.homework.solve.R;

import tracking.page.PageInfo;
import tracking.page.TrackEvent;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import app.feed.presenter.MutableListAdapter;
import app.feed.loadstate.PagingBaseViewModel;
import app.base.ui.binding.BaseBindingActivity;
import app.events.video.VideoPlayDurationEvent;
import app.chapter.video.courseevent.CourseEventInfo;
import app.ui.decoration.DividerDecoration;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.common.video.preloader.RecyclerViewPreloadController;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;
import tracking.report.EventReporter;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.chapter.video.binder.ObdaLiaListStateObserver;
import app.chapter.video.binder.ObdaLiaStateObserver;
import app.chapter.video.binder.FinishActivityAction;
import app.chapter.video.binder.ObdaLiaItemProvider;
import app.chapter.video.binder.ObdaLiaPagingListener;
import app.chapter.video.binder.ObdaLiaListObserver;
import app.chapter.video.binder.ObdaLiaPagingViewModel;

public final class ObdaLiaActivity extends BaseBindingActivity {
    /**
     * Kotlin companion object, so callers write ObdaLiaActivity.Companion.start(...).
     */
    public static final Launcher Companion = new Launcher(null);

    public HashMap viewCache;
    /**
     * One adapter per activity, set on the paging recycler in onCreate.
     */
    public final MutableListAdapter adapter = new MutableListAdapter(null, 1);

    /**
     * Null until onCreate builds it; onDestroy releases it only if it was built.
     */
    public RecyclerViewPreloadController preloadController;

    /**
     * Assigned in onCreate; refreshData and onDurationChange dereference it, so neither may run
     * before onCreate.
     */
    public ObdaLiaPagingViewModel viewModel;
    /**
     * Taken from the subject_id extra in onCreate, 0 when absent.
     */
    public int subjectId;

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen. Extra types must
         * match onCreate: chapter_id is read as a long and subject_id as an int, and a value put
         * with another type reads back as the default.
         */
        public final void start(Context context, long chapterId, String chapterName, int subjectId) {
            Intent intent = new Intent(context, ObdaLiaActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("chapter_name", chapterName);
            intent.putExtra("chapter_id", chapterId);
            intent.putExtra("subject_id", subjectId);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.e5;
    }

    @Override
    public View getRootView() {
        // The paging recycler is the view returned to the base class as the root.
        return (PagingRecyclerView) findCachedViewById(R.id.zk);
    }

    @Override
    public void refreshData() {
        // Passes false, whereas the first load in onCreate passes true.
        this.viewModel.refresh(false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.learn.concept.chapter.ObdaLiaActivity", "onCreate", true);
        super.onCreate(bundle);
        // Registered before anything else so events can reach onDurationChange; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        CommonToolBar commonToolBar = (CommonToolBar) findCachedViewById(R.id.a5k);
        commonToolBar.setLeftIconClick(new FinishActivityAction(this));
        String stringExtra = getIntent().getStringExtra("chapter_name");
        // A missing chapter name gives an empty title instead of null.
        if (stringExtra == null) {
            stringExtra = "";
        }
        ((CommonToolBar) findCachedViewById(R.id.a5k)).setTitle(stringExtra);
        this.subjectId = getIntent().getIntExtra("subject_id", 0);
        PagingRecyclerView pagingRecyclerView = (PagingRecyclerView) findCachedViewById(R.id.zk);
        pagingRecyclerView.setAdapter(this.adapter);
        // Vertical and not reversed.
        pagingRecyclerView.setLayoutManager(new PagingLinearLayoutManager(pagingRecyclerView.getContext(), RecyclerView.VERTICAL, false));
        pagingRecyclerView.addItemDecoration(new DividerDecoration(pagingRecyclerView.getContext(), 1, 4.0f, 0.0f, 0.0f, 0.0f, 0, null, null, 384));
        // initPaging runs before paging is configured and before the paging listener is attached.
        pagingRecyclerView.initPaging();
        pagingRecyclerView.setPagingEnabled(false, true);
        pagingRecyclerView.setOnPagingListener(new ObdaLiaPagingListener(this));
        PagingRecyclerView pagingRecyclerView2 = (PagingRecyclerView) findCachedViewById(R.id.zk);
        // The item provider gets the same recycler the controller watches, plus this activity.
        this.preloadController = new RecyclerViewPreloadController(pagingRecyclerView2, new ObdaLiaItemProvider(pagingRecyclerView2, this));
        // Chapter id falls back to 0 when absent; it is set on the view model before the observers
        // and the first refresh, so the first load uses it.
        long longExtra = getIntent().getLongExtra("chapter_id", 0);
        // ViewModelProvider(this) keeps the view model in this activity's store, so the same
        // instance survives configuration changes.
        ObdaLiaPagingViewModel pagingViewModel = new ViewModelProvider(this).get(ObdaLiaPagingViewModel.class);
        pagingViewModel.setChapterId(Long.valueOf(longExtra));
        this.viewModel = pagingViewModel;
        // All three observers are bound to this activity's lifecycle and attached before refresh
        // starts the first load.
        this.viewModel.getStateLiveData().observe(this, new ObdaLiaStateObserver(this));
        this.viewModel.getLoadMoreLiveData().observe(this, new ObdaLiaListStateObserver(this));
        this.viewModel.getListState().observe(this, new ObdaLiaListObserver(this));
        this.viewModel.refresh(Boolean.valueOf(true));
        ActivityAgent.onTrace("com.fenrozo.business.learn.concept.chapter.ObdaLiaActivity", "onCreate", false);
    }

    @Override
    public String enterEventName() {
        return "page_show";
    }

    @Override
    public PageInfo getPageInfo() {
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("chapter_main_page"));
        }
        return getCurPageInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDurationChange(VideoPlayDurationEvent videoPlayDurationEvent) {
        this.viewModel.updateLastWatchAt(videoPlayDurationEvent);
    }

    @Override
    public void onDestroy() {
        // Unregistering comes first so no new event reaches the view model during teardown;
        // super.onDestroy runs last.
        EventBus.getDefault().unregister(this);
        RecyclerViewPreloadController recyclerViewPreloadController = this.preloadController;
        if (recyclerViewPreloadController != null) {
            recyclerViewPreloadController.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.learn.concept.chapter.ObdaLiaActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.learn.concept.chapter.ObdaLiaActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.business.learn.concept.chapter.ObdaLiaActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Builds a video_impression event from the item's vid, chapter id and subject plus the given
     * video type, then reports it against this activity; courseEventInfo must be non-null.
     */
    public final void logVideoImpression(CourseEventInfo courseEventInfo, String videoType) {
        TrackEvent event = TrackEvent.create("video_impression");
        event.put("video_id", courseEventInfo.vid);
        event.put("video_type", videoType);
        event.put("chapter_id", courseEventInfo.chapterId);
        event.put("subject", courseEventInfo.subject);
        EventReporter.report(this, event);
    }
}
