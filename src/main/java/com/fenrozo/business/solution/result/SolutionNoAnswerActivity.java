/*
 * Shows the page for a search with no answer. The SearchSubmission parcelable in the intent extras
 * goes into a SolutionResultFragment placed in the content container. Unless the page came from a
 * page search, a UGC entry is also set up, backed by a UgcQuestionPresenter from this activity's
 * ViewModelProvider. That presenter receives the submission's search id and image key plus a
 * subject id of 0, registers for events, and has its loading LiveData observed by
 * NoAnswerStateObserver. showLoadingDialog and dismissLoadingDialog hold and release a single
 * dialog reference.
 */
package com.fenrozo.business.solution.result;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.common.uistandard.dialog.BaseDialog;
import com.fenrozo.common.uistandard.dialog.LoadingDialog;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import app.base.page.BaseActivity;
import app.search2.SearchSubmission;
import app.search.result2.NoAnswerLogScheduler;
import app.search.result2.NoAnswerStateObserver;
import app.search.result2.SolutionResultFragment;
import app.search.result2.UgcEntranceAction;
import app.solve.guide.popup.UgcQuestionPresenter;
import app.solve.guide.popup.UgcEntryTips;
import app.service.registry.ServiceRegistry;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SolutionNoAnswerActivity extends BaseActivity {
    /**
     * A new fragment is created on every onCreate that has a submission, even when the fragment
     * manager restores an earlier one.
     */
    public Fragment contentFragment;
    /**
     * Null when the extras have no submission. Later reads then fall back to a null search id, an
     * empty image key and empty debug text.
     */
    public SearchSubmission solutionResult;
    /**
     * Created at most once, and only on the path that is not a page search.
     */
    public UgcEntryTips pageController;
    /**
     * Stays false when the intent has no extras, so the UGC entry is still set up in that case.
     */
    public boolean isFromPageSearch;
    public LoadingDialog loadingDialog;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.result.SolutionNoAnswerActivity", "onCreate", true);
        super.onCreate(bundle);
        final class BackClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                SolutionNoAnswerActivity.this.onBackPressed();
                return Unit.INSTANCE;
            }

            public BackClick() {
                super(0);
            }
        }
        ((CommonToolBar) findCachedViewById(app.homework.solve.R.id.a5k)).setLeftIconClick(new BackClick());
        // Both a null intent and a null extras bundle lead to the extras == null path. That path
        // skips the fragment but still reaches the UGC setup.
        Intent intent = getIntent();
        Long missingSearchId = null;
        Bundle extras;
        if (intent != null) {
            extras = intent.getExtras();
        } else {
            extras = null;
        }
        if (extras != null) {
            SearchSubmission searchSubmission = (SearchSubmission) extras.getParcelable("solution_search_result");
            // Without a "solution_search_result" parcelable, onCreate returns early: no fragment
            // is added and no UGC entry is set up. The end trace is sent first, so it pairs with
            // the start trace at the top.
            if (searchSubmission == null) {
                ActivityAgent.onTrace("com.fenrozo.business.solution.result.SolutionNoAnswerActivity", "onCreate", false);
                return;
            }
            this.solutionResult = searchSubmission;
            this.contentFragment = new SolutionResultFragment();
            Fragment fragment = this.contentFragment;
            if (fragment != null) {
                // The fragment gets the whole extras bundle as its arguments, so it sees the same
                // keys as this activity.
                fragment.setArguments(extras);
            }
            Fragment fragment2 = this.contentFragment;
            // On recreation the fragment manager restores the earlier fragment.
            if (fragment2 != null && bundle == null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(app.homework.solve.R.id.ff, fragment2);
                transaction.commit();
            }
            // When the debug service enables submission debugging, the debug text view is shown
            // and filled with the submission's "debug" extra. If the submission, its map or the
            // entry is missing, the text is "".
            if (ServiceRegistry.getService(IDebugService.class).submitDebugEnable()) {
                ((TextView) findCachedViewById(app.homework.solve.R.id.a7d)).setVisibility(View.VISIBLE);
                TextView textView = (TextView) findCachedViewById(app.homework.solve.R.id.a7d);
                SearchSubmission searchSubmission2 = this.solutionResult;
                Map<String, String> map;
                String str;
                if (searchSubmission2 == null || (map = searchSubmission2.extras) == null
                        || (str = map.get("debug")) == null) {
                    str = "";
                }
                textView.setText(str);
            }
            this.isFromPageSearch = extras.getBoolean("is_from_page_search", false);
        }
        if (!this.isFromPageSearch) {
            if (this.pageController == null) {
                this.pageController = new UgcEntryTips(new UgcEntranceAction(this), new NoAnswerLogScheduler(this));
            }
            // Fields are set on the presenter before registerEventBus is called. missingSearchId
            // is always null, so a missing submission passes a null search id.
            UgcQuestionPresenter ugcViewModel = new ViewModelProvider(this).get(UgcQuestionPresenter.class);
            SearchSubmission searchSubmission3 = this.solutionResult;
            ugcViewModel.setSearchId(searchSubmission3 != null ? searchSubmission3.searchId : missingSearchId);
            ugcViewModel.setSubjectId(Integer.valueOf(0));
            SearchSubmission searchSubmission4 = this.solutionResult;
            String image;
            if (searchSubmission4 == null || (image = searchSubmission4.image) == null) {
                image = "";
            }
            ugcViewModel.setImageKey(image);
            ugcViewModel.registerEventBus();
            UgcEntryTips ugcEntryTips = this.pageController;
            if (ugcEntryTips != null) {
                // The tips are shown before the loading observer is attached below.
                ugcEntryTips.show(this, true);
            }
            ugcViewModel.getLoading().observe(this, new NoAnswerStateObserver(this));
        }
        ActivityAgent.onTrace("com.fenrozo.business.solution.result.SolutionNoAnswerActivity", "onCreate", false);
    }

    @Override
    public int getLayoutResId() {
        return app.homework.solve.R.layout.jk;
    }

    /**
     * After this call, showLoadingDialog has to run again before there is a dialog to dismiss.
     */
    public final void dismissLoadingDialog() {
        // Dismisses the dialog and forgets it.
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.loadingDialog = null;
    }

    /**
     * Creates and shows a new LoadingDialog and keeps it in loadingDialog for
     * dismissLoadingDialog.
     */
    public final void showLoadingDialog() {
        LoadingDialog dialog = new LoadingDialog(this);
        Window window = dialog.getWindow();
        if (window != null) {
            window.clearFlags(2);
        }
        this.loadingDialog = dialog;
        BaseDialog baseDialog = this.loadingDialog;
        if (baseDialog != null) {
            baseDialog.show();
        }
    }

    /**
     * Caches findViewById results per id in a map created on first use. A null result is stored,
     * but it reads back as null, so that lookup runs again.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.result.SolutionNoAnswerActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.solution.result.SolutionNoAnswerActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.result.SolutionNoAnswerActivity", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(z);
    }
}
