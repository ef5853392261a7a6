/*
 * Hosts the UGC square screen: a paged question feed under a collapsing app bar with a banner
 * carousel, grade and subject filter labels, a refresh tip and a floating button. onViewCreated
 * wires the list, listeners and observers, then creates the view model and starts loading
 * questions and banners. While the page is visible, refreshRunnable re-posts itself roughly every
 * minute through refreshWhenInterval; hiding the page removes it from the main handler. Views are
 * found through a per-fragment id cache that is cleared when the view is destroyed. Filter,
 * banner, refresh and page-entry actions report tracking events.
 */
package app.ugc.square;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseApplication;
import app.base.page.BaseFragment;
import app.base.ui.binding.BaseBindingFragment;
import app.cache.KevaRepoManager;
import tracking.report.EventReporter;
import app.cover.theme.CoverTheme;
import app.feed.presenter.MutableListAdapter;
import app.homework.solve.R;
import app.service.registry.ServiceRegistry;
import com.outline.text.builder.LogBuilder;
import app.ui.appbar.AppBarStateListener;
import app.ugc.filter.UgcFilterConfig;
import app.ui.animation.ViewFadeAnimator;
import f.a.a.m.a.state.BooleanStateHolder;
import f.a.a.m.a.targetdialog.UgcSquareTipDialog;
import app.ui.decoration.DividerDecoration;
import app.view.effect.ViewUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcBannerInfo;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionCard;
import com.fenrozo.common.uistandard.banner.AdsBanner;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;
import com.fenrozo.commonbusiness.service.main.IMainService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tracking.page.EventParams;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.FeedRefreshAction;
import unnamed.ListLoadObserver;
import unnamed.PagingVisibilityObserver;

public final class UgcSquareFragment extends BaseBindingFragment {
	public static final Companion Companion;
	public UgcSquareViewModel viewModel;
	public int appBarOffset;
	public int scrollOffset;
	public boolean refreshing;
	/**
	 * Read by banner pages to suppress impressions while the app bar is collapsed.
	 */
	public AppBarStateListener appBarListener;
	/**
	 * Kept so onDestroyView can unregister it from the adapter, which is a field and outlives the
	 * view.
	 */
	public ScrollToTopObserver scrollObserver;
	/**
	 * 0 until the first visible-page scheduling sets it; pageVisibleState derives the first
	 * refresh delay from it.
	 */
	public long lastRefreshTime;
	public HashMap viewCache16;
	/**
	 * Held by the fragment, not the view, so the same adapter is reattached when the view is
	 * recreated.
	 */
	public final MutableListAdapter adapter = new MutableListAdapter(null, 1);
	public final ViewFadeAnimator fadeAnimator = new ViewFadeAnimator();
	/**
	 * A single instance, so removeCallbacks in pageVisibleState can cancel exactly what was
	 * posted.
	 */
	public final Runnable refreshRunnable = new Runnable() {
		@Override
		public final void run() {
			UgcSquareFragment.this.refreshWhenInterval();
		}
	};
	public boolean firstLoad = true;
	/**
	 * Sent as is_first_enter 1 on the first timed tab open, then 0.
	 */
	public boolean isFirstEnter = true;

	/**
	 * Asks the view model to check for new content unless the refresh tip is visible. It then
	 * records the time and posts itself again 60 s later, so the loop runs until the page is
	 * hidden.
	 */
	public final void refreshWhenInterval() {
		// Only refresh when the refresh tip is not shown
		if(this._$_findCachedViewById(R.id.y7).getVisibility() != View.VISIBLE) {
			UgcSquareViewModel model = this.viewModel;
			if(model != null) {
				model.checkRefreshState();
			}
		}

		this.lastRefreshTime = System.currentTimeMillis();
		LogBuilder.appendAndLog(LogBuilder.newBuilder("refreshWhenInterval: "), this.lastRefreshTime, "UgcSquareFragment");
		BaseApplication.Companion.getMainHandler().postDelayed(this.refreshRunnable, 60000L);
	}

	public final void onAskIconClick() {
		EventReporter.report(this, TrackEvent.create("ask_icon_click"));
	}

	public final void onWelcomeClick() {
		EventReporter.report(this, TrackEvent.create("ugc_welcome_click"));
	}

	@Override
	public void _$_clearFindViewByIdCache() {
		HashMap cache = this.viewCache16;
		if(cache != null) {
			cache.clear();
		}

	}

	@Override
	public View _$_findCachedViewById(int id) {
		// The cache map is created lazily on first lookup.
		if(this.viewCache16 == null) {
			this.viewCache16 = new HashMap();
		}

		View view = (View)this.viewCache16.get(Integer.valueOf(id));
		if(view == null) {
			View root = this.getView();
			if(root == null) {
				// With no root view nothing is cached, and the lookup is retried next time.
				return null;
			}

			view = root.findViewById(id);
			// A missing id caches null, and the next call looks it up again.
			this.viewCache16.put(Integer.valueOf(id), view);
		}

		return view;
	}

	public final void logPostImpression(Model_SSUGC$UgcQuestionCard card) {
		TrackEvent event = TrackEvent.create("post_impression");
		// The card's grade is sent under the key class.
		event.put("question_id", card.questionId);
		event.put("class", card.grade);
		event.put("subject", card.subject);
		event.put("coins", card.coins);
		EventReporter.report(this, event);
	}

	public final void logPostAnswerClick(Model_SSUGC$UgcQuestionCard card) {
		TrackEvent event = TrackEvent.create("post_answer_click");
		event.put("question_id", card.questionId);
		event.put("class", card.grade);
		event.put("subject", card.subject);
		event.put("coins", card.coins);
		EventReporter.report(this, event);
	}

	/**
	 * The image list is built in the same order as banners, so a carousel position indexes both.
	 * Fresh position and time refs per call reset the duplicate-impression state whenever banners
	 * are shown again.
	 */
	public final void showBanners(List<Model_SSUGC$UgcBannerInfo> banners) {
		AdsBanner banner = (AdsBanner)this._$_findCachedViewById(R.id.c2);
		ObjectRef lastPositionRef = new ObjectRef<>();
		lastPositionRef.element = null;
		LongRef lastTimeRef = new LongRef();
		lastTimeRef.element = 0L;
		Collection images = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(banners, 10));
		Iterator<Model_SSUGC$UgcBannerInfo> iterator = banners.iterator();
		while(iterator.hasNext()) {
			images.add(iterator.next().image);
		}

		ArrayList imageList = new ArrayList<>(images);
		((AdsBanner)this._$_findCachedViewById(R.id.c2)).setIndicatorColor(CoverTheme.WHITE);
		((AdsBanner)this._$_findCachedViewById(R.id.c2)).setIndicatorsMarginBottom((int)(LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 24 + 0.5F));
		((AdsBanner)this._$_findCachedViewById(R.id.c2)).setData(imageList, new BannerViewFactory(banner, lastPositionRef, lastTimeRef, this, banners));
		((AdsBanner)this._$_findCachedViewById(R.id.c2)).setAutoPlayInterval(4000L);
		((AdsBanner)this._$_findCachedViewById(R.id.c2)).startAutoPlay();
	}

	public final void refreshGradeLabel() {
		UgcSquareViewModel model = this.viewModel;
		LiveData data;
		List grades;
		// A missing view model, LiveData or value is treated as no grades selected.
		if(model == null || (data = model.getSelectedGrades()) == null || (grades = (List)data.getValue()) == null) {
			grades = EmptyList.INSTANCE;
		}

		TextView label;
		String text;
		if(grades.isEmpty()) {
			label = (TextView)this._$_findCachedViewById(R.id.a7y);
			text = EventReporter.getString(R.string.a_7);
		} else {
			Collection names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(grades, 10));
			Iterator iterator = grades.iterator();
			while(iterator.hasNext()) {
				int grade = ((Number)iterator.next()).intValue();
				names.add(UgcFilterConfig.INSTANCE.getGradeName(grade));
			}

			label = (TextView)this._$_findCachedViewById(R.id.a7y);
			// Names joined with a slash and no length limit, e.g. two grades give "name1/name2".
			text = CollectionsKt.joinToString(names, "/", "", "", -1, "...", null);
		}

		label.setText(text);
	}

	public final void refreshSubjectLabel() {
		UgcSquareViewModel model = this.viewModel;
		LiveData data;
		List subjects;
		// A missing view model, LiveData or value is treated as no subjects selected.
		if(model == null || (data = model.getSelectedSubjects()) == null || (subjects = (List)data.getValue()) == null) {
			subjects = EmptyList.INSTANCE;
		}

		TextView label;
		String text;
		if(subjects.isEmpty()) {
			label = (TextView)this._$_findCachedViewById(R.id.a7z);
			text = EventReporter.getString(R.string.a_8);
		} else {
			Collection names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subjects, 10));
			Iterator iterator = subjects.iterator();
			while(iterator.hasNext()) {
				int subject = ((Number)iterator.next()).intValue();
				names.add(UgcFilterConfig.INSTANCE.getSubjectName(subject));
			}

			label = (TextView)this._$_findCachedViewById(R.id.a7z);
			// Same slash join as the grade label.
			text = CollectionsKt.joinToString(names, "/", "", "", -1, "...", null);
		}

		label.setText(text);
	}

	@Override
	public PageInfo getPageInfo() {
		// The page info is created lazily, once.
		if(this.getCurPageInfo() == null) {
			this.setCurPageInfo(PageInfo.create("ugc_main_page"));
		}

		PageInfo pageInfo = this.getCurPageInfo();
		if(pageInfo != null) {
			EventParams params = pageInfo.params;
			if(params != null) {
				UgcSquareViewModel model = this.viewModel;
				LiveData data;
				Collection grades = null;
				if(model != null && (data = model.getSelectedGrades()) != null) {
					grades = (List)data.getValue();
				}

				if(grades != null && !grades.isEmpty()) {
					// The selection is sent as the list's string form, e.g. "[1, 3]"; an empty or
					// missing selection adds nothing.
					params.values.put("ugc_class", String.valueOf(grades));
				}

				UgcSquareViewModel current = this.viewModel;
				Collection subjects = null;
				if(current != null) {
					LiveData subjectData = current.getSelectedSubjects();
					if(subjectData != null) {
						subjects = (List)subjectData.getValue();
					}
				}

				if(subjects != null && !subjects.isEmpty()) {
					params.values.put("ugc_subject", String.valueOf(subjects));
				}
			}
		}

		return this.getCurPageInfo();
	}

	@Override
	public int fragmentLayoutId() {
		return R.layout.l5;
	}

	@Override
	public String enterEventName() {
		return "page_show";
	}

	public final void logFilterClick(String type) {
		TrackEvent event = TrackEvent.create("ugc_filter_click");
		event.put("type", type);
		EventReporter.report(this, event);
	}

	public final void logFilterConfirmClick(String type) {
		TrackEvent event = TrackEvent.create("ugc_filter_confirm_click");
		event.put("type", type);
		UgcSquareViewModel model = this.viewModel;
		LiveData data;
		Collection grades = null;
		if(model != null && (data = model.getSelectedGrades()) != null) {
			grades = (List)data.getValue();
		}

		// class_chosen is added only for the grade filter and only when grades are selected.
		if(grades != null && !grades.isEmpty() && Intrinsics.areEqual(type, "grade")) {
			event.put("class_chosen", String.valueOf(grades));
		}

		UgcSquareViewModel current = this.viewModel;
		Collection subjects = null;
		if(current != null) {
			LiveData subjectData = current.getSelectedSubjects();
			if(subjectData != null) {
				subjects = (List)subjectData.getValue();
			}
		}

		// subject_chosen is added only for the subject filter and only when subjects are selected.
		if(subjects != null && !subjects.isEmpty() && Intrinsics.areEqual(type, "subject")) {
			event.put("subject_chosen", String.valueOf(subjects));
		}

		EventReporter.report(this, event);
	}

	public final void logRefresh(String type) {
		TrackEvent event = TrackEvent.create("ugc_refresh");
		event.put("type", type);
		EventReporter.report(this, event);
	}

	@Override
	public void pageVisibleState(boolean visible) {
		super.pageVisibleState(visible);
		if(visible) {
			long lastClickTime = ServiceRegistry.getService(IMainService.class).getLastClickBottomTabTime(EventReporter.getString(R.string.of));
			long delay = 0L;
			// A click time of 0 skips the tab-open timing event.
			if(lastClickTime != 0L) {
				TrackEvent event = TrackEvent.create("main_page_tabs_open");
				event.put("tab_type", "ugc");
				event.put("is_first_enter", this.isFirstEnter ? 1 : 0);
				event.put("on_resume_time", SystemClock.elapsedRealtime() - lastClickTime);
				EventReporter.report(event);
				this.isFirstEnter = false;
			}

			// The flag defaults to true when absent and is stored false once the dialog is shown.
			if(KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.getBoolean("ugc_page_guide_dialog_first_time", true)) {
				BooleanStateHolder.INSTANCE.getBooleanState().setValue(Boolean.valueOf(false));
				UgcSquareTipDialog dialog = new UgcSquareTipDialog();
				dialog.setCallback(new ReloadAction(this));
				dialog.show(this.getParentFragmentManager(), "input");
				KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.storeBoolean("ugc_page_guide_dialog_first_time", false);
				EventReporter.report(this, TrackEvent.create("ugc_welcome_popup"));
			}

			// First visit waits a full minute; later visits wait for the rest of the minute since the last refresh
			long now = System.currentTimeMillis();
			long lastRefresh = this.lastRefreshTime;
			if(lastRefresh == 0L) {
				this.lastRefreshTime = System.currentTimeMillis();
				delay = 60000L;
			} else if(now - lastRefresh < 60000L) {
				delay = 60000L - (now - lastRefresh);
			}

			BaseApplication.Companion.getMainHandler().postDelayed(this.refreshRunnable, delay);
			IMainService service = ServiceRegistry.getService(IMainService.class);
			if(service.isNeedShowAuthorizationDialog()) {
				FragmentActivity activity = this.getActivity();
				if(activity != null) {
					FragmentManager fragmentManager = activity.getSupportFragmentManager();
					if(fragmentManager != null) {
						service.showAuthorizationDialog(fragmentManager);
					}
				}
			}
		} else {
			ServiceRegistry.getService(IMainService.class).cleanLastClickBottomTabTime(EventReporter.getString(R.string.of));
			// Stops the refresh loop while the page is hidden.
			BaseApplication.Companion.getMainHandler().removeCallbacks(this.refreshRunnable);
		}

	}

	@Override
	public void onAttach(Context context) {
		FragmentActivity activity = this.getActivity();
		if(activity != null) {
			// Language is applied to the activity before the base attach runs; skipped if there is
			// no activity.
			ServiceRegistry.getService(IMainService.class).changeLanguage(activity);
		}

		super.onAttach(context);
	}

	/**
	 * Observers use the view's lifecycle owner. viewModel is assigned last, so listeners
	 * null-check it until then.
	 */
	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		TrackEvent event = TrackEvent.create("main_page_tabs_open");
		event.put("tab_type", "ugc");
		// Skipped when the stored click time is 0.
		long lastClickTime = ServiceRegistry.getService(IMainService.class).getLastClickBottomTabTime(EventReporter.getString(R.string.of));
		if(lastClickTime != 0L) {
			event.put("on_view_created_time", SystemClock.elapsedRealtime() - lastClickTime);
			EventReporter.report(event);
		}
		PagingRecyclerView recyclerView = (PagingRecyclerView)this._$_findCachedViewById(R.id.zu);
		// The adapter must be set before its observer is registered and the paging setup runs.
		recyclerView.setAdapter(this.adapter);
		RecyclerView.Adapter adapter = this.adapter;
		ScrollToTopObserver observer = new ScrollToTopObserver(this);
		// Unregistered in onDestroyView so the adapter holds no reference to a destroyed view.
		adapter.registerAdapterDataObserver(observer);
		this.scrollObserver = observer;
		recyclerView.setLayoutManager(new PagingLinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
		((PagingRecyclerView)this._$_findCachedViewById(R.id.zu)).setFocusableInTouchMode(false);
		recyclerView.initPaging();
		recyclerView.setPagingEnabled(false, true);
		recyclerView.setOnPagingListener(new LoadMoreListener(this));
		recyclerView.addItemDecoration(new DividerDecoration(recyclerView.getContext(), 1, 8.0F, 0.0F, 0.0F, 0.0F, 0, null, null, 384));
		// Toolbar fade threshold of 8 dp, rounded to pixels the same way as the banner margin.
		ViewUtils.fadeToolbarOnScrollWithCallback((AppBarLayout)this._$_findCachedViewById(R.id.bt), (CollapsingToolbarLayout)this._$_findCachedViewById(R.id.eu), null, (CommonToolBar)this._$_findCachedViewById(R.id.a5n), Collections.singletonList(this._$_findCachedViewById(R.id.abh)), new BackgroundToggleAction(this), (int)(LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 8 + 0.5F));
		AppBarStateListener stateListener = new AppBarStateListener();
		((AppBarLayout)this._$_findCachedViewById(R.id.bt)).addOnOffsetChangedListener(stateListener);
		// Stored so banner pages can read the app bar's current state.
		this.appBarListener = stateListener;
		((LinearLayout)this._$_findCachedViewById(R.id.ri)).setOnClickListener(EventReporter.toClickListener(new SubjectFilterClickHandler(this)));
		((LinearLayout)this._$_findCachedViewById(R.id.rh)).setOnClickListener(EventReporter.toClickListener(new GradeFilterClickHandler(this)));
		// The tip refreshes the feed (FeedRefreshAction kind 1); the floating button asks a question
		// (kind 0).
		this._$_findCachedViewById(R.id.y7).setOnClickListener(EventReporter.toClickListener(new FeedRefreshAction(1, this)));
		((PagingRecyclerView)this._$_findCachedViewById(R.id.zu)).addOnScrollListener(new ScrollOffsetTracker(this));
		((SmartRefreshLayout)this._$_findCachedViewById(R.id.a26)).setOnRefreshListener(new BottomRefreshListener(this));
		((AppBarLayout)this._$_findCachedViewById(R.id.bt)).addOnOffsetChangedListener(new AppBarOffsetListener(this));
		((PagingRecyclerView)this._$_findCachedViewById(R.id.zu)).addOnScrollListener(new ScrollToggleListener(this));
		((FrameLayout)this._$_findCachedViewById(R.id.dw)).setOnClickListener(EventReporter.toClickListener(new FeedRefreshAction(0, this)));
		// Scoped to the fragment rather than its view, so it and its loaded data survive view
		// recreation.
		UgcSquareViewModel model = new ViewModelProvider(this).get(UgcSquareViewModel.class);
		// Default mask 1 marks the first parameter as defaulted, so the false passed here is
		// replaced by the default.
		UgcSquareViewModel.loadQuestions$default(model, false, 1);
		model.getHasMore().observe(this.getViewLifecycleOwner(), new PagingVisibilityObserver(0, this));
		model.getContentState().observe(this.getViewLifecycleOwner(), new RefreshStateObserver(this));
		model.getFeedState().observe(this.getViewLifecycleOwner(), new PagingStateObserver(this));
		model.getQuestionCards().observe(this.getViewLifecycleOwner(), new QuestionCardsObserver(this));
		model.getSelectedGrades().observe(this.getViewLifecycleOwner(), new ListLoadObserver(1, this));
		model.getSelectedSubjects().observe(this.getViewLifecycleOwner(), new ListLoadObserver(0, this));
		model.getNeedRefresh().observe(this.getViewLifecycleOwner(), new PagingVisibilityObserver(1, this));
		model.getBanners().observe(this.getViewLifecycleOwner(), new QuestionListVisibilityObserver(this));
		model.loadBanners();
		this.viewModel = model;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(this.scrollObserver != null) {
			this.adapter.unregisterAdapterDataObserver(this.scrollObserver);
			this.scrollObserver = null;
		}
		// Dropped so lookups after view recreation don't return views from the old hierarchy.
		this._$_clearFindViewByIdCache();
	}

	@Override
	public void onRetry() {
		// Retry reloads both the questions and the banners, each guarded against a missing view
		// model.
		UgcSquareViewModel model = this.viewModel;
		if(model != null) {
			UgcSquareViewModel.loadQuestions$default(model, false, 1);
		}

		UgcSquareViewModel current = this.viewModel;
		if(current != null) {
			current.loadBanners();
		}

	}

	@Override
	public View getRootView() {
		// The refresh layout is the root view for the base fragment.
		return (SmartRefreshLayout)this._$_findCachedViewById(R.id.a26);
	}

	static {
		Companion = new Companion(null);
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
		}

		/**
		 * The fragment is created with an empty arguments bundle.
		 */
		public final BaseFragment newInstance() {
			UgcSquareFragment fragment = new UgcSquareFragment();
			fragment.setArguments(new Bundle());
			return fragment;
		}
	}
}
