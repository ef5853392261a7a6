/*
 * Shows a paged, scrollable list of videos for one grade and subject under a collapsing header
 * whose title, caption and icon come from the launch intent. Launcher.start packs the grade,
 * subject id and subject name into the intent. onCreate reads them back, wires the views, then
 * hands the grade and subject to a SubjectVideoViewModel whose LiveData streams drive the list,
 * count, paging state and current video through observer classes. Play-duration events arrive over
 * the default EventBus, which the activity joins in onCreate and leaves in onDestroy, and are
 * forwarded to the view model. refreshData repeats the first-page load with the same grade and
 * subject.
 */
package com.fenrozo.business.learn.concept.subject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.homework.solve.R;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.chapter.video.courseevent.CourseEventInfo;
import app.subject.video.CourseObserver;
import app.subject.video.PagingStateListener;
import app.subject.video.PagingStateObserver;
import app.subject.video.ScrollToTopListener;
import app.subject.video.SubjectVideoViewModel;
import app.subject.video.TitleObserver;
import app.subject.video.VideoListObserver;
import app.subject.video.ViewStateObserver;
import app.events.video.VideoPlayDurationEvent;
import app.feed.presenter.MutableListAdapter;
import app.base.page.BaseActivity;
import app.base.ui.binding.BaseBindingActivity;
import app.view.effect.ViewUtils;
import app.ui.decoration.DividerDecoration;
import tracking.report.EventReporter;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.SubjectFinishAction;
import unnamed.SubjectVideoContinueAction;

public final class SubjectVideoActivity extends BaseBindingActivity {
    /**
     * Static entry point for starting this screen; the constructor ignores its marker argument.
     */
    public static final Launcher Companion = new Launcher(null);
    /**
     * Map from view id to the view found for it, created lazily by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    /**
     * Read from the intent in onCreate, 0 when the extra is missing, and passed to every
     * loadFirstPage call together with subjectId.
     */
    public int grade;
    public SubjectVideoViewModel viewModel;
    public final MutableListAdapter adapter = new MutableListAdapter(null, 1);
    /**
     * Never null: a missing subject_name extra becomes the empty string in onCreate.
     */
    public String subjectName = "";
    public int subjectId;

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
        }

        /**
         * The extra keys written here must match the ones onCreate reads: grade, subject and
         * subject_name. FLAG_ACTIVITY_NEW_TASK lets the call work from a context that is not an
         * activity, such as an application context.
         */
        public final void start(Context context, int grade, int subject, String subjectName) {
            Intent intent = new Intent(context, SubjectVideoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("grade", grade);
            intent.putExtra("subject", subject);
            intent.putExtra("subject_name", subjectName);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.eb;
    }

    @Override
    public String enterEventName() {
        return "page_show";
    }

    /**
     * Builds a video_impression event from the course info's video id, chapter and subject plus
     * the caller's video type, and reports it with this activity as the source; courseEventInfo
     * must not be null.
     */
    public final void trackVideoImpression(CourseEventInfo courseEventInfo, String videoType) {
        TrackEvent event = TrackEvent.create("video_impression");
        event.put("video_id", courseEventInfo.vid);
        event.put("video_type", videoType);
        event.put("chapter_id", courseEventInfo.chapterId);
        event.put("subject", courseEventInfo.subject);
        EventReporter.report(this, event);
    }

    @Override
    public View getRootView() {
        // The paged video list is the view handed back as the page root.
        return (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
    }

    /**
     * Looks each view up once and reuses it: the first call creates the map and later calls hit
     * it. A null from findViewById is stored too, but because get then returns null again, that
     * lookup is retried on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public PageInfo getPageInfo() {
        // Creates the page info on first use only: with none set, activity points at this and a
        // subject_main_page info is stored; otherwise activity is null and the stored info is
        // returned unchanged.
        BaseActivity activity = getCurPageInfo() == null ? this : null;
        if (activity != null) {
            activity.setCurPageInfo(PageInfo.create("subject_main_page"));
        }
        return getCurPageInfo();
    }

    @Override
    public void refreshData() {
        // Needs viewModel, which exists only after onCreate has run.
        this.viewModel.loadFirstPage(this.grade, this.subjectId);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Start and end trace markers bracket the whole of onCreate.
        ActivityAgent.onTrace("com.fenrozo.business.learn.concept.subject.SubjectVideoActivity", "onCreate", true);
        super.onCreate(bundle);
        // This registration is undone in onDestroy; without it onDurationChange would never be
        // called.
        EventBus.getDefault().register(this);
        ((CommonToolBar) _$_findCachedViewById(R.id.a5k)).setLeftIconClick(new SubjectFinishAction(0, this));
        ((CommonToolBar) _$_findCachedViewById(R.id.a5n)).setLeftIconClick(new SubjectFinishAction(1, this));
        // Both toolbars take part in the collapsing header, and the single view in the list is
        // passed along with them.
        AppBarLayout appBarLayout = (AppBarLayout) _$_findCachedViewById(R.id.bt);
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) _$_findCachedViewById(R.id.eu);
        CommonToolBar commonToolBar = (CommonToolBar) _$_findCachedViewById(R.id.a5k);
        CommonToolBar commonToolBar2 = (CommonToolBar) _$_findCachedViewById(R.id.a5n);
        ViewUtils.setupCollapsingToolbar(appBarLayout, collapsingToolbarLayout, commonToolBar, commonToolBar2,
                Collections.singletonList(_$_findCachedViewById(R.id.abh)), 0);
        // The adapter is attached before the data observer and the layout manager, so the observer
        // sees every later list change pushed by the view model.
        PagingRecyclerView pagingRecyclerView = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        pagingRecyclerView.setAdapter(this.adapter);
        this.adapter.registerAdapterDataObserver(new ScrollToTopListener(this));
        PagingLinearLayoutManager pagingLinearLayoutManager = new PagingLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        pagingRecyclerView.setLayoutManager(pagingLinearLayoutManager);
        PagingRecyclerView pagingRecyclerView2 = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        pagingRecyclerView2.setFocusableInTouchMode(false);
        // Paging is initialized before it is configured and before the paging listener is set.
        pagingRecyclerView.initPaging();
        pagingRecyclerView.setPagingEnabled(false, true);
        pagingRecyclerView.setOnPagingListener(new PagingStateListener(this));
        pagingRecyclerView.addItemDecoration(new DividerDecoration(pagingRecyclerView.getContext(), 1, 8.0f, 20.0f, 20.0f, 0.0f, 0, null,
                null, 384));
        // The extras are read only after the list is set up; a missing int extra defaults to 0.
        this.grade = getIntent().getIntExtra("grade", 0);
        this.subjectId = getIntent().getIntExtra("subject", 0);
        String stringExtra = getIntent().getStringExtra("subject_name");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.subjectName = stringExtra;
        CommonToolBar commonToolBar3 = (CommonToolBar) _$_findCachedViewById(R.id.a5n);
        commonToolBar3.setTitle(this.subjectName);
        TextView textView = (TextView) _$_findCachedViewById(R.id.a_s);
        // Formats the header caption from the grade and the subject name; for example, grade 7 and
        // Math pass the arguments "7" and "Math".
        textView.setText(getString(R.string.m6, new Object[]{String.valueOf(this.grade), this.subjectName}));
        int i = this.subjectId;
        // Picks the header icon and its background by subject id. The ids 102, 104, 105, 108 and
        // 112 each map to a fixed pair, and any other id, including the default 0, falls back to
        // the same pair as 102.
        if (i == 102) {
            ImageView imageView = (ImageView) _$_findCachedViewById(R.id.pa);
            imageView.setImageResource(R.drawable.hn);
            imageView.setBackgroundResource(R.drawable.hd);
        } else if (i != 105) {
            if (i == 108) {
                ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.pa);
                imageView2.setImageResource(R.drawable.hk);
                imageView2.setBackgroundResource(R.drawable.h_);
            } else if (i == 112) {
                ImageView imageView3 = (ImageView) _$_findCachedViewById(R.id.pa);
                imageView3.setImageResource(R.drawable.hp);
                imageView3.setBackgroundResource(R.drawable.hf);
            } else if (i == 104) {
                ImageView imageView4 = (ImageView) _$_findCachedViewById(R.id.pa);
                imageView4.setImageResource(R.drawable.ho);
                imageView4.setBackgroundResource(R.drawable.he);
            } else {
                ImageView imageView5 = (ImageView) _$_findCachedViewById(R.id.pa);
                imageView5.setImageResource(R.drawable.hn);
                imageView5.setBackgroundResource(R.drawable.hd);
            }
        } else {
            ImageView imageView7 = (ImageView) _$_findCachedViewById(R.id.pa);
            imageView7.setImageResource(R.drawable.hl);
            imageView7.setBackgroundResource(R.drawable.ha);
        }
        // A ViewModelProvider scoped to this activity returns the same view model across
        // configuration changes.
        SubjectVideoViewModel subjectVideoViewModel = new ViewModelProvider(this).get(SubjectVideoViewModel.class);
        this.viewModel = subjectVideoViewModel;
        // Every observer is tied to this activity's lifecycle, so updates stop once it is
        // destroyed.
        subjectVideoViewModel.getLoadingStates().observe(this, new ViewStateObserver(this));
        this.viewModel.getLoadStateLiveData().observe(this, new PagingStateObserver(this));
        subjectVideoViewModel.getCountLiveData().observe(this, new TitleObserver(this));
        subjectVideoViewModel.getVideoListLiveData().observe(this, new VideoListObserver(this));
        subjectVideoViewModel.getPlayParamsLiveData().observe(this, new CourseObserver(this));
        subjectVideoViewModel.getCurrentVideoLiveData().observe(this, new SubjectVideoContinueAction(0, this));
        subjectVideoViewModel.getVideoSelectLiveData().observe(this, new SubjectVideoContinueAction(1, this));
        // The first load starts only after all observers are attached.
        subjectVideoViewModel.loadFirstPage(this.grade, this.subjectId);
        ActivityAgent.onTrace("com.fenrozo.business.learn.concept.subject.SubjectVideoActivity", "onCreate", false);
    }

    @Override
    public void onDestroy() {
        // Leaves the event bus before the base teardown, matching the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; viewModel must already have been set by onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDurationChange(VideoPlayDurationEvent videoPlayDurationEvent) {
        this.viewModel.updateLastWatch(videoPlayDurationEvent);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.learn.concept.subject.SubjectVideoActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.learn.concept.subject.SubjectVideoActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.business.learn.concept.subject.SubjectVideoActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }
}
