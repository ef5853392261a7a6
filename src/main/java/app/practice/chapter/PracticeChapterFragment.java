/*
 * Shows the chapters of a practice book as a list and starts a practice when a chapter is tapped.
 * On activity creation it reads grade and subject ids from the arguments, rearranges part of the
 * layout, sets up the list and observes the view model. Loading states switch the status display,
 * and each book state rebuilds the list through showChapters. A chapter tap runs
 * StartPracticeAction, which sets awaitingQuitResult and opens the practice with request code 100.
 * onActivityResult may then show a quit-reason dialog, and QuitFeedbackAction sends the choice
 * back through the same view model.
 */
package app.practice.chapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseApplication;
import app.base.ui.binding.BaseBindingFragment;
import app.cache.KevaRepoManager;
import app.feed.presenter.MutableListAdapter;
import app.feed.presenter.UpdateType;
import app.homework.solve.R;
import app.practice.loading.QuizLoadingState;
import app.practice.model.PracticeBookState;
import app.practice.quitreason.PracticeBookViewModel;
import app.practice.quitreason.QuitReasonDialog;
import app.ui.decoration.DividerDecoration;
import kotlin.jvm.internal.Intrinsics;
import loadstatus.view.StatusController;
import loadstatus.view.StatusTarget;
import tracking.page.TrackEvent;
import tracking.report.EventReporter;

import com.welsato.h.model_practice.proto.Model_Practice$PracticeChapter;
import com.welsato.h.practice.proto.PB_Practice$QuizQuitReason;
import com.fenrozo.business.practice.generate.items.PracticeChapterViewItem;
import com.fenrozo.common.uistandard.scrollview.CustomNestedScrollView;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PracticeChapterFragment extends BaseBindingFragment {

    /**
     * Grade and subject ids read from the arguments; both stay 0 when no arguments are given. They
     * are passed to every reload and stored by StartPracticeAction.
     */
    public int gradeId;
    public int subjectId;
    /**
     * Scroll view built in onActivityCreated around the view that follows the list; it is null
     * before that, so every use checks it.
     */
    public CustomNestedScrollView container;
    public MutableListAdapter adapter;
    /**
     * Set by StartPracticeAction just before it opens a practice and cleared by any result with
     * request code 100, so the quit dialog is considered only for a practice opened from this
     * list.
     */
    public boolean awaitingQuitResult;
    public PracticeBookViewModel viewModel;
    /**
     * Cache from view id to view, created on first lookup and emptied when the view is destroyed.
     */
    public HashMap cachedViews;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache once the view hierarchy is gone keeps later lookups from returning
        // views of the destroyed layout.
        _$_clearFindViewByIdCache();
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.h7;
    }

    @Override
    public View getRootView() {
        return (PagingRecyclerView) this._$_findCachedViewById(R.id.zk);
    }

    @Override
    public void loadData() {
        // Before onActivityCreated the view model is null, so this does nothing.
        PracticeBookViewModel model = this.viewModel;
        if (model != null) {
            model.reload(this.subjectId, this.gradeId);
        }
    }

    @Override
    public void showTip(String tip) {
        // Makes the scroll container visible and puts the status display into its empty state with
        // the given text; the HIDELOADING_EMPTY state calls this.
        FrameLayout scrollView = this.container;
        if (scrollView != null) {
            scrollView.setVisibility(View.VISIBLE);
        }
        StatusTarget target = this.binding;
        if (target != null) {
            ((StatusController) target).showEmpty(tip);
        }
    }

    @Override
    public void showError(String info) {
        // Makes the scroll container visible and puts the status display into its loading state
        // with the given text; the SHOWLOAING state calls this with an empty string.
        FrameLayout scrollView = this.container;
        if (scrollView != null) {
            scrollView.setVisibility(View.VISIBLE);
        }
        StatusTarget target = this.binding;
        if (target != null) {
            ((StatusController) target).showLoading(info);
        }
    }

    @Override
    public void showInfo(String info) {
        // Makes the scroll container visible and puts the status display into its network-error
        // state with the given text; the HIDELOADING_FAIL state calls this.
        FrameLayout scrollView = this.container;
        if (scrollView != null) {
            scrollView.setVisibility(View.VISIBLE);
        }
        StatusTarget target = this.binding;
        if (target != null) {
            ((StatusController) target).showNetError(info);
        }
    }

    @Override
    public void refresh() {
        // Hides the scroll container that the status methods above made visible, and only then
        // runs the base refresh.
        FrameLayout scrollView = this.container;
        if (scrollView != null) {
            scrollView.setVisibility(View.GONE);
        }
        super.refresh();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // A missing key reads as 0.
            this.gradeId = arguments.getInt("quiz_grade_id");
            this.subjectId = arguments.getInt("quiz_subject_id");
        }

        // A provider scoped to this fragment returns the same view model for the fragment's
        // lifetime, including across configuration changes.
        PracticeBookViewModel model = new ViewModelProvider(this).get(PracticeBookViewModel.class);
        this.viewModel = model;
        // Move the view that follows the list into a scroll view, pushed down by an eighth of the screen height
        int index = ((FrameLayout) _$_findCachedViewById(R.id.fg))
                .indexOfChild((PagingRecyclerView) _$_findCachedViewById(R.id.zk)) + 1;
        // The view is picked by position, so this relies on the layout placing it directly after
        // the list inside the frame.
        View followingView = ((FrameLayout) _$_findCachedViewById(R.id.fg)).getChildAt(index);
        ((FrameLayout) _$_findCachedViewById(R.id.fg)).removeViewAt(index);
        // The view is removed from the frame before it is added to the scroll view, because
        // Android rejects adding a view that still has a parent.
        CustomNestedScrollView scrollView = new CustomNestedScrollView(((FrameLayout) _$_findCachedViewById(R.id.fg))
                .getContext(), null, 2, null);
        Activity activity = getActivity();
        if (activity == null) {
            // Without an activity there is no display to measure, so this throws instead.
            Intrinsics.throwNpe();
            throw null;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        int heightPixels;
        try {
            // Real metrics give the full display size, including system bars. If the call fails,
            // the resource metrics are used instead, and 1080 if those are null.
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            heightPixels = metrics.heightPixels;
        } catch (Exception e) {
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            heightPixels = displayMetrics != null ? displayMetrics.heightPixels : 1080;
        }
        // For example, a 2400-pixel display gives a top padding of 300, and the 1080 fallback
        // gives 135.
        scrollView.setPadding(0, heightPixels / 8, 0, 0);
        scrollView.addView(followingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inserting the scroll view at the same index keeps the original stacking order of the
        // frame's children.
        this.container = scrollView;
        ((FrameLayout) _$_findCachedViewById(R.id.fg)).addView(this.container, index);
        this.adapter = new MutableListAdapter(null, 1);
        PagingRecyclerView listView = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (listView != null) {
            listView.setAdapter(this.adapter);
        }

        PagingRecyclerView layoutListView = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (layoutListView != null) {
            Context context = getContext();
            // Vertical and not reversed.
            layoutListView.setLayoutManager(new PagingLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        }

        RecyclerView decoratedListView = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (decoratedListView != null) {
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            decoratedListView.addItemDecoration(
                    new DividerDecoration(context, 1, 10.0F, 0.0F, 0.0F, 24.0F, 0, null, null, 384));
        }

        PagingRecyclerView pagingListView = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (pagingListView != null) {
            // Paging is turned off; showChapters fills the whole list from each book state.
            pagingListView.setPagingEnabled(false, false);
        }

        PagingRecyclerView resetListView = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (resetListView != null) {
            resetListView.initPaging();
        }

        // Each loading state maps to one display method; a null state or any other value changes
        // nothing.
        model.getLoadingState().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                QuizLoadingState state = (QuizLoadingState) value;
                if (state != null) {
                    switch (state) {
                        case HIDELOADING_SUCCESS:
                            // Success only hides the scroll container; the book state observer
                            // fills the list.
                            PracticeChapterFragment.this.refresh();
                            break;
                        case HIDELOADING_EMPTY:
                            PracticeChapterFragment.this.showTip(BaseApplication.Companion.getInstance().getString(R.string.a_l));
                            break;
                        case HIDELOADING_FAIL:
                            PracticeChapterFragment.this.showInfo(BaseApplication.Companion.getInstance().getString(R.string.a_l));
                            break;
                        case SHOWLOAING:
                            PracticeChapterFragment.this.showError("");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // Each non-null book state replaces the whole list.
        model.getBookState().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                PracticeBookState state = (PracticeBookState) value;
                if (state != null) {
                    PracticeChapterFragment.this.showChapters(state);
                }
            }
        });
        // Starts the first load with the ids read above.
        model.reload(this.subjectId, this.gradeId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code StartPracticeAction uses to open the practice.
        if (requestCode == 100) {
            long practiceId;
            if (data != null) {
                // A missing intent or a missing extra gives 0, which stops the dialog below from
                // showing.
                practiceId = data.getLongExtra("key_quited_practice_id", 0L);
            } else {
                practiceId = 0L;
            }

            // The dialog is offered only when a practice was opened from this list, the result is
            // Activity.RESULT_CANCELED (0) and a practice id came back.
            if (this.awaitingQuitResult && resultCode == 0 && practiceId != 0L) {
                Context context = getContext();
                // This stored flag limits the dialog to one showing: once it is set below, later
                // quits skip the dialog.
                if (context != null
                        && !KevaRepoManager.openRepo(context, "default_sp").keva
                                .getBoolean("practice_quit_feeback_shown", false)) {
                    PracticeBookViewModel model = this.viewModel;
                    if (model != null) {
                        // StartPracticeAction requests the reasons when the practice opens. If
                        // they have not arrived yet, this is null and no dialog appears.
                        List<PB_Practice$QuizQuitReason> quitReasons = model.getQuitReasons();
                        if (quitReasons != null) {
                            // The dialog may only be shown while the fragment state is not saved yet
                            FragmentManager fragmentManager = getFragmentManager();
                            // A null manager or a saved state drops the reasons. The dialog is
                            // then skipped and the flag stays unset, so the dialog can still
                            // appear on a later quit.
                            if (fragmentManager == null || fragmentManager.isStateSaved()) {
                                quitReasons = null;
                            }
                            if (quitReasons != null) {
                                QuitReasonDialog quitDialog = new QuitReasonDialog();
                                // The options chosen in the dialog go to QuitFeedbackAction
                                // together with this practice id.
                                quitDialog.setReasons(quitReasons,
                                        new QuitFeedbackAction(quitDialog, quitReasons, this, practiceId));
                                quitDialog.show(requireFragmentManager(), "");
                                // The flag is written only after the dialog is shown, in the same
                                // default_sp store that was read above.
                                KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva
                                        .storeBoolean("practice_quit_feeback_shown", true);
                                EventReporter.report(this, TrackEvent.create("quiz_quit_reason_popup"));
                            }
                        }
                    }
                }
            }

            // Cleared for every request-100 result whatever the outcome, so a later result cannot
            // show the dialog unless a new practice is started first.
            this.awaitingQuitResult = false;
        }
    }

    /**
     * Builds one view item per chapter, each with its own StartPracticeAction bound to that
     * chapter and this state, and passes the list to the adapter as a full update. When the book
     * has null chapters, an empty list is passed.
     */
    public final void showChapters(PracticeBookState state) {
        List chapterViewItems = new ArrayList<>();
        chapterViewItems.clear();
        Iterable chapters = state.book.chapters;
        if (chapters != null) {
            for (Model_Practice$PracticeChapter chapter : (Iterable<Model_Practice$PracticeChapter>) chapters) {
                chapterViewItems.add(new PracticeChapterViewItem(chapter,
                        new StartPracticeAction(chapter, this, chapterViewItems, state)));
            }
        }

        MutableListAdapter listAdapter = this.adapter;
        if (listAdapter != null) {
            listAdapter.updateList(chapterViewItems, UpdateType.FullUpdate);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap<>();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }
}
