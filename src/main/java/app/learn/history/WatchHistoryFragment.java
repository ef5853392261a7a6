/*
 * Hosts the watch-history list for one subject. onActivityCreated wires up the paging list, the
 * preload controller and the view model, then registers observers for the refresh state, the
 * load-more state and the item list. Scrolling to the end calls the view model's loadMore.
 * Playback-duration events from the event bus update watch times in the view model, and the
 * reposted list flows back through HistoryListObserver. The event bus registration lasts from
 * onCreate to onDestroy.
 */
package app.learn.history;

import android.os.Bundle;
import android.view.View;

import app.base.ui.binding.BaseBindingFragment;
import app.chapter.video.courseevent.CourseEventInfo;
import app.events.video.VideoPlayDurationEvent;
import app.feed.loadstate.PagingBaseViewModel;
import app.feed.presenter.MutableListAdapter;
import app.homework.solve.R;
import app.ui.decoration.DividerDecoration;

import com.fenrozo.common.video.preloader.RecyclerViewPreloadController;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import androidx.lifecycle.ViewModelProvider;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import loadstatus.view.StatusController;
import loadstatus.view.StatusTarget;

import org.greenrobot.eventbus.ThreadMode;

import tracking.page.TrackEvent;
import tracking.report.EventReporter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class WatchHistoryFragment extends BaseBindingFragment {

    public static final Factory FACTORY = new Factory(null);
    public final MutableListAdapter adapter = new MutableListAdapter(null, 1);
    public RecyclerViewPreloadController preloadController;
    public int subjectId;
    public WatchHistoryViewModel viewModel;
    /**
     * Backs _$_findCachedViewById, keyed by view id; it is created on first lookup.
     */
    public HashMap viewCache20;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        StatusTarget binding = getBinding();
        // The cast assumes the binding is a StatusController; that controller then takes its
        // placeholder drawable from the provider.
        if (binding != null) {
            ((StatusController) binding).actions = new PlaceholderDrawableProvider();
        }
        PagingRecyclerView recyclerView = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new PagingLinearLayoutManager(recyclerView.getContext(), 1, false));
        recyclerView.addItemDecoration(new DividerDecoration(recyclerView.getContext(), 1, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, null, 384));
        recyclerView.initPaging();
        recyclerView.setPagingEnabled(false, true);
        // The listener reads viewModel only when paging fires, and viewModel is assigned further
        // down in this method.
        recyclerView.setOnPagingListener(new WatchHistoryPagingListener(this));
        PagingRecyclerView pagingRecyclerView = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        this.preloadController = new RecyclerViewPreloadController(pagingRecyclerView, new PreloadProvider(pagingRecyclerView, this));
        Bundle arguments = getArguments();
        // If the arguments or the key are missing, the subject is 0.
        this.subjectId = arguments != null ? arguments.getInt("key_subject", 0) : 0;
        WatchHistoryViewModel watchHistoryViewModel = new ViewModelProvider(this).get(WatchHistoryViewModel.class);
        Integer valueOf = Integer.valueOf(this.subjectId);
        // This must run before refresh, because createDataSource reads subjectId when it builds
        // the data source.
        watchHistoryViewModel.setSubjectId(valueOf);
        this.viewModel = watchHistoryViewModel;
        // Each observer is bound to this fragment as lifecycle owner, so it receives values only
        // while the fragment is active.
        this.viewModel.getStateLiveData().observe(this, new LoadStateObserver(this));
        this.viewModel.getLoadMoreLiveData().observe(this, new PagingStateObserver(this));
        this.viewModel.getListState().observe(this, new HistoryListObserver(this));
        this.viewModel.refresh(Boolean.valueOf(true));
    }

    /**
     * Builds a video_impression event from the info's video id, chapter id and subject plus the
     * given video type, and reports it against this fragment.
     */
    public final void trackVideoImpression(CourseEventInfo courseEventInfo, String videoType) {
        TrackEvent trackEvent = TrackEvent.create("video_impression");
        trackEvent.putString("video_id", courseEventInfo.vid);
        trackEvent.putString("video_type", videoType);
        trackEvent.putString("chapter_id", courseEventInfo.chapterId);
        trackEvent.putString("subject", courseEventInfo.subject);
        EventReporter.report(this, trackEvent);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache20;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // Lookup order is the cache first, then the current view. With no view, null is returned
        // and nothing is cached.
        if (this.viewCache20 == null) {
            this.viewCache20 = new HashMap();
        }
        View view = (View) this.viewCache20.get(i);
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        // A null result from findViewById is stored too, but get then returns null, so the lookup
        // is repeated next time.
        this.viewCache20.put(i, findViewById);
        return findViewById;
    }

    public final String formatYear(long timeMillis) {
        // Formats the millisecond value as a year in the default time zone; DateFormat accepts a
        // Number and treats it as epoch milliseconds.
        return new SimpleDateFormat("yyyy", Locale.ENGLISH).format(Long.valueOf(timeMillis));
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.ee;
    }

    @Override
    public void loadData() {
        this.viewModel.refresh(false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no duration events reach a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        RecyclerViewPreloadController recyclerViewPreloadController = this.preloadController;
        if (recyclerViewPreloadController != null) {
            recyclerViewPreloadController.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the old view hierarchy and must not be reused when a new view is
        // created.
        _$_clearFindViewByIdCache();
    }

    /**
     * Delivered on the main thread; it relies on viewModel, which is assigned in
     * onActivityCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDurationChange(VideoPlayDurationEvent videoPlayDurationEvent) {
        this.viewModel.updateLastWatchTime(videoPlayDurationEvent);
    }

    @Override
    public View getRootView() {
        return (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultCtorMarker) {
        }

        /**
         * Stores subjectId under key_subject, the key that onActivityCreated reads.
         */
        public final WatchHistoryFragment create(int subjectId) {
            WatchHistoryFragment watchHistoryFragment = new WatchHistoryFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("key_subject", subjectId);
            watchHistoryFragment.setArguments(bundle);
            return watchHistoryFragment;
        }
    }
}
