/*
 * Hosts the learning main tab: a pull-to-refresh list of feed items, a grade selector and loading,
 * error and retry pages, all driven by a LearningTabViewModel scoped to the fragment.
 * onViewCreated wires the RecyclerView and observers for feed items, load state and grade, then
 * stores the view model. loadData, onRetry, onResume, visibility changes and quiz-submit events
 * from EventBus all go through that field. Several paths report "main_page_tabs_open" timings,
 * measured from the last bottom-tab click time kept by IMainService; a stored time of 0 suppresses
 * reporting, and hiding the page clears it.
 */
package learn.main.tab;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.events.quiz.QuizSubmitEvent;
import app.feed.presenter.MutableListAdapter;
import app.feed.presenter.UpdateType;
import app.base.ui.binding.BaseBindingFragment;
import app.base.BaseApplication;
import app.util.AppUtils;
import app.toast.ToastUtils;
import learn.maintab.select.SelectDialog;
import app.learn.maintab.viewmodel.LearningTabViewModel;
import app.learn.maintab.viewmodel.ViewState;
import app.homework.solve.R;
import app.service.registry.ServiceRegistry;
import app.view.effect.ViewUtils;
import tracking.report.EventReporter;
import com.outline.text.builder.LogBuilder;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;

import com.fenrozo.commonbusiness.service.main.IMainService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class LearnMainFragment extends BaseBindingFragment {

    /**
     * Null until the end of onViewCreated, so every caller null-checks it; loadData, onResume or
     * an EventBus event arriving earlier does nothing.
     */
    public LearningTabViewModel viewModel;
    /**
     * Set to false after the first feed emission so load time is reported once per fragment
     * instance, not again when the view is recreated.
     */
    public boolean firstLoad = true;
    /**
     * Cleared only after a visible-state report is actually sent, so is_first_enter stays 1 until
     * a recorded tab click makes one report.
     */
    public boolean firstEnter = true;

    @Override
    public String enterEventName() {
        return "page_show";
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.em;
    }

    @Override
    public PageInfo getPageInfo() {
        // Created lazily on the first request and reused afterwards.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("learning_main_tab"));
        }
        return getCurPageInfo();
    }

    @Override
    public void loadData() {
        LearningTabViewModel learningTabViewModel = viewModel;
        if (learningTabViewModel != null) {
            // In the Kotlin default-argument bridge, mask 1 makes reload use its own default for
            // the first parameter instead of the false passed here.
            LearningTabViewModel.reload$default(learningTabViewModel, false, 1);
        }
    }

    @Override
    public void onRetry() {
        // The error page's Retry reloads the feed, showing the loading page meanwhile.
        LearningTabViewModel learningTabViewModel = viewModel;
        if (learningTabViewModel != null) {
            learningTabViewModel.reload(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.a4e);
        // Top padding equal to the status-bar height pushes the content below the status bar.
        linearLayout.setPadding(0, ViewUtils.getStatusBarHeight(getContext()), 0, 0);
        TrackEvent create = TrackEvent.create("main_page_tabs_open");
        create.putString("tab_type", "learn");
        // Elapsed time since the last bottom-tab click: a click stored at 1000 and a clock reading
        // of 1350 report 350; a stored 0 means no click is recorded, so nothing is sent.
        long viewCreatedClickTime = ServiceRegistry.getService(IMainService.class).getLastClickBottomTabTime(EventReporter.getString(R.string.od));
        if (viewCreatedClickTime != 0) {
            create.putLong("on_view_created_time", SystemClock.elapsedRealtime() - viewCreatedClickTime);
            EventReporter.report(create);
        }
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.zk);
        getActivity();
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        recyclerView.setAdapter(new MutableListAdapter(null, 1));
        recyclerView.addItemDecoration(new BottomSpaceDecoration());
        // Scoped to the fragment, not its view, so the same view model and its data survive view
        // recreation while the observers below are re-added to the new view lifecycle.
        final LearningTabViewModel learningTabViewModel = new ViewModelProvider(this).get(LearningTabViewModel.class);
        learningTabViewModel.setPageInfo(this);
        // Each emission replaces the whole adapter list with a FullUpdate; if the adapter is not a
        // MutableListAdapter, the list is skipped but the first-load timing still runs.
        learningTabViewModel.getFeedItems().observe(getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List list) {
                MutableListAdapter mutableListAdapter;
                RecyclerView.Adapter adapter = ((RecyclerView) LearnMainFragment.this._$_findCachedViewById(R.id.zk)).getAdapter();
                if (!(adapter instanceof MutableListAdapter)) {
                    mutableListAdapter = null;
                } else {
                    mutableListAdapter = (MutableListAdapter) adapter;
                }
                if (mutableListAdapter != null) {
                    mutableListAdapter.updateList(list, UpdateType.FullUpdate);
                }
                if (LearnMainFragment.this.firstLoad) {
                    LearnMainFragment.this.firstLoad = false;
                    TrackEvent create = TrackEvent.create("main_page_tabs_open");
                    create.putString("tab_type", "learn");
                    long feedClickTime = ServiceRegistry.getService(IMainService.class).getLastClickBottomTabTime(EventReporter.getString(R.string.od));
                    if (feedClickTime != 0) {
                        create.putLong("learn_feed_load_time", SystemClock.elapsedRealtime() - feedClickTime);
                        EventReporter.report(create);
                    }
                }
            }
        });
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.a26)).setOnRefreshListener(new RefreshLoadListener(learningTabViewModel));
        ((LinearLayout) _$_findCachedViewById(R.id.rb)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentManager fragmentManager = LearnMainFragment.this.getFragmentManager();
                if (fragmentManager != null) {
                    SelectDialog selectDialog = new SelectDialog();
                    // With no grade value set yet, 10 is preselected in the dialog.
                    Integer num = (Integer) learningTabViewModel.getGrade().getValue();
                    if (num == null) {
                        num = 10;
                    }
                    selectDialog.setSelectedId(num.intValue());
                    selectDialog.setListener(new SelectDialog.Listener() {
                        @Override
                        public void onSelected(int id) {
                            // The chosen id goes to the view model; the label changes through the
                            // grade observer below, not here.
                            learningTabViewModel.selectGrade(id);
                        }
                    });
                    selectDialog.show(fragmentManager, "");
                }
            }
        });
        // LOADING shows the loading page. SUCCESS calls refresh and ends the pull-to-refresh
        // animation as successful. FAIL shows the error page, ends the animation as failed and
        // shows a toast; a null state or any other value does nothing.
        learningTabViewModel.getLoadState().observe(getViewLifecycleOwner(), new Observer<ViewState>() {
            @Override
            public void onChanged(ViewState viewState) {
                if (viewState != null) {
                    switch (viewState) {
                        case LOADING:
                            AppUtils.showRetryLoading(LearnMainFragment.this, null, 1, null);
                            break;
                        case SUCCESS: {
                            LearnMainFragment.this.refresh();
                            ((SmartRefreshLayout) _$_findCachedViewById(R.id.a26)).finishRefresh(true);
                            break;
                        }
                        case FAIL: {
                            AppUtils.showRetryError(LearnMainFragment.this, null, 1, null);
                            ((SmartRefreshLayout) _$_findCachedViewById(R.id.a26)).finishRefresh(false);
                            ToastUtils toastUtils = ToastUtils.instance;
                            LogBuilder.showToast(BaseApplication.Companion, R.string.a_m, toastUtils, BaseApplication.Companion.getInstance(), 0);
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        });
        learningTabViewModel.getGrade().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                ((TextView) _$_findCachedViewById(R.id.a6w)).setText(LearnMainFragment.this.getString(num != null && num.intValue() == 6 ? R.string.b5 : (num != null && num.intValue() == 7) ? R.string.b6 : (num != null && num.intValue() == 8) ? R.string.b7 : (num != null && num.intValue() == 9) ? R.string.b8 : (num != null && num.intValue() == 10) ? R.string.ay : (num != null && num.intValue() == 11) ? R.string.az : R.string.b0));
            }
        });
        // Stored last, after every observer and listener is attached.
        this.viewModel = learningTabViewModel;
    }

    @Override
    public View getRootView() {
        // Goes through the view cache, so it returns null when the fragment has no view.
        return (SmartRefreshLayout) _$_findCachedViewById(R.id.a26);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration spans onCreate to onDestroy, which outlives the view; onSubmitEvent
        // therefore touches only the view model, never views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache holds views from the destroyed hierarchy; clearing it stops lookups after
        // recreation from returning those stale views.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        LearningTabViewModel learningTabViewModel = this.viewModel;
        if (learningTabViewModel != null) {
            // Rechecks the grade on every resume, in addition to the check when the page becomes
            // visible.
            learningTabViewModel.checkGradeUpdate();
        }
    }

    /**
     * Delivered on the main thread, so the view model can update LiveData directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSubmitEvent(QuizSubmitEvent quizSubmitEvent) {
        LearningTabViewModel learningTabViewModel = this.viewModel;
        if (learningTabViewModel != null) {
            learningTabViewModel.applyPracticeResult(quizSubmitEvent);
        }
    }

    /**
     * When the page becomes visible, it reports the open timing if a tab click is recorded,
     * rechecks the grade and shows the authorization dialog when IMainService asks for it and an
     * activity is attached. When it is hidden, it clears the recorded click time so later timing
     * reports are skipped until a new click is stored.
     */
    @Override
    public void pageVisibleState(boolean visible) {
        super.pageVisibleState(visible);
        FragmentActivity activity;
        if (visible) {
            String tabName = EventReporter.getString(R.string.od);
            long lastClickBottomTabTime = ServiceRegistry.getService(IMainService.class).getLastClickBottomTabTime(tabName);
            if (lastClickBottomTabTime != 0) {
                TrackEvent create = TrackEvent.create("main_page_tabs_open");
                create.putString("tab_type", "learn");
                create.putInt("is_first_enter", this.firstEnter ? 1 : 0);
                create.putLong("on_resume_time", SystemClock.elapsedRealtime() - lastClickBottomTabTime);
                EventReporter.report(create);
                this.firstEnter = false;
            }
            LearningTabViewModel learningTabViewModel = this.viewModel;
            if (learningTabViewModel != null) {
                learningTabViewModel.checkGradeUpdate();
            }
            IMainService iMainService = ServiceRegistry.getService(IMainService.class);
            // The activity is fetched only when the dialog is needed; the returns below simply end
            // the visible branch.
            if ((iMainService.isNeedShowAuthorizationDialog()) && (activity = getActivity()) != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    iMainService.showAuthorizationDialog(fragmentManager);
                    return;
                }
                return;
            }
            return;
        }
        ServiceRegistry.getService(IMainService.class).cleanLastClickBottomTabTime(EventReporter.getString(R.string.od));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Clears rather than drops the map, so later lookups refill it from the new view.
        HashMap hashMap = this.viewCache21;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * A cache miss calls findViewById on getView and stores the result; with no view it returns
     * null without caching anything.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache21 == null) {
            this.viewCache21 = new HashMap();
        }
        View view = (View) this.viewCache21.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache21.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public HashMap viewCache21;

    /**
     * Adds 32 dp below every item, converted to pixels with rounding: at density 1.5, 48 + 0.5
     * truncates to 48.
     */
    public static final class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            rect.bottom = (int) (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 32 + 0.5f);
        }
    }

    /**
     * Holds the fragment's view model so each pull-to-refresh gesture reloads through it.
     */
    public static final class RefreshLoadListener implements OnRefreshListener {
        public final LearningTabViewModel viewModel;

        public RefreshLoadListener(LearningTabViewModel learningTabViewModel) {
            this.viewModel = learningTabViewModel;
        }

        @Override
        public final void onRefresh(RefreshLayout refreshLayout) {
            this.viewModel.reload(true);
        }
    }
}
