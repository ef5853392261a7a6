/*
 * Shows the daily quiz list of one grade and keeps it in step with quiz submissions and logins.
 * onCreate registers with EventBus, wires the back, history and bookmark buttons, and sets up the
 * paging list. It then creates the view model, gives it the grade, observes its list, refresh
 * state and load-more state, and starts the first refresh. Events arrive on the main thread: a
 * Token can continue a pending trip to the bookmarks, and a QuizSubmitEvent updates a quiz's
 * result in the view model. onDestroy ends the EventBus registration.
 */
package com.fenrozo.business.practice.dailyquiz;

import android.os.Bundle;
import android.view.View;

import app.base.ui.binding.BaseBindingActivity;
import app.events.quiz.QuizSubmitEvent;
import app.feed.presenter.MutableListAdapter;
import app.homework.solve.R;
import app.practice.dailyquiz.DailyQuizListObserver;
import app.practice.dailyquiz.DailyQuizLoadMoreListener;
import app.practice.dailyquiz.DailyQuizLoginAction;
import app.practice.dailyquiz.DailyQuizViewModel;
import app.router.RouteBuilder;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import f.a.b.j.model.Token;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

import loadstatus.view.StatusController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DailyQuizEntryAction;
import unnamed.DailyQuizStatusObserver;

/**
 * Daily quiz page (route //practice/daily_quiz_entry): the quizzes of the grade in the intent, page
 * by page, with buttons for the quiz history and, once logged in, the bookmarks.
 */
public final class DailyQuizEntryActivity extends BaseBindingActivity {
    public final MutableListAdapter adapter = new MutableListAdapter(null, 1);
    /**
     * Null until onCreate assigns it, so onRetry and onQuizSubmit check it before use.
     */
    public DailyQuizViewModel presenter;
    /** Set once a login started from the bookmark button is awaited. */
    public boolean pendingRefresh;
    /**
     * Created on first lookup; maps a view id to the view found for it.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_daily_quiz_entry;
    }

    @Override
    public View getRootView() {
        return _$_findCachedViewById(R.id.daily_quiz_content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must stay paired with the unregister in onDestroy, or EventBus keeps this finished
        // activity and still delivers events to it.
        EventBus.getDefault().register(this);
        // The integer passed to DailyQuizEntryAction picks the action: 1 for the back button, 0
        // for the history button.
        bindClick(R.id.daily_quiz_back, new DailyQuizEntryAction(1, this));
        bindClick(R.id.daily_quiz_history, new DailyQuizEntryAction(0, this));
        bindClick(R.id.daily_quiz_bookmark, new DailyQuizLoginAction(this));

        PagingRecyclerView list = (PagingRecyclerView) _$_findCachedViewById(R.id.xl);
        list.setLayoutManager(new PagingLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        list.setPagingEnabled(false, true);
        // Paging is set up after the layout manager and adapter are attached and before the
        // load-more listener is added.
        list.initPaging();
        list.setOnPagingListener(new DailyQuizLoadMoreListener(this));

        DailyQuizViewModel viewModel = new ViewModelProvider(this).get(DailyQuizViewModel.class);
        // The grade is set before refresh so that the first load already uses it; a missing
        // quiz_grade_id extra gives grade 0.
        viewModel.setGrade(getIntent().getIntExtra("quiz_grade_id", 0));
        viewModel.getDailyQuizList().observe(this, new DailyQuizListObserver(this));
        // One observer class serves both states, with 0 for the refresh state and 1 for the
        // load-more state.
        viewModel.getRefreshState().observe(this, new DailyQuizStatusObserver(0, this));
        viewModel.getLoadMoreState().observe(this, new DailyQuizStatusObserver(1, this));
        this.presenter = viewModel;
        // Started last, after every observer is attached.
        viewModel.refresh();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the activity while it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRetry() {
        // A retry repeats the first load of the list rather than a load-more.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    /** Takes the status view (loading or error) off the list. */
    public final void hideLoading() {
        // binding is used through the StatusController cast; while it is null nothing is restored.
        if (binding != null) {
            ((StatusController) binding).restore();
        }
    }

    public final void openQuizHistory() {
        RouteBuilder route = RouteBuilder.createHolder(this, "//practice/history");
        // With key_from_daily_quiz true, PracticeHistoryActivity shows SubjectHistoryFragment
        // instead of the subject tabs.
        route.intent.putExtra("key_from_daily_quiz", true);
        route.open();
    }

    public final void openBookmarks() {
        RouteBuilder route = RouteBuilder.createHolder(this, "//bookmark");
        // The bookmark screen is opened with bookmark_bundle_switch_tab_type set to 5.
        route.intent.putExtra("bookmark_bundle_switch_tab_type", 5);
        route.open();
    }

    /** A login that the bookmark button started has finished: go on to the bookmarks. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginEvent(Token token) {
        // A Token that arrives while no bookmark login is pending is ignored. The flag is cleared
        // before the bookmarks open, so a second Token opens nothing.
        if (pendingRefresh) {
            pendingRefresh = false;
            openBookmarks();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onQuizSubmit(QuizSubmitEvent event) {
        // Before onCreate has set presenter, a submit event is dropped.
        if (presenter != null) {
            presenter.updateQuizResult(event);
        }
    }

    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A lookup that finds no view stores null, and get returns null for it again, so that id
        // is looked up with findViewById on every call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    private void bindClick(int id, Function0<?> action) {
        // The action's return value is discarded; only its side effect counts.
        _$_findCachedViewById(id).setOnClickListener(v -> action.invoke());
    }
}
