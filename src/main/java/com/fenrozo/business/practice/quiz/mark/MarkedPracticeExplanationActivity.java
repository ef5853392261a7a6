/*
 * Shows the explanation of one marked practice item, with a bookmark toggle in the toolbar.
 * onCreate reads the item id from the intent, has a MarkedSolutionViewModel load it, and hosts a
 * MarkedExplanationFragment for the same id in the w4 container. The error and collected-state
 * LiveData are observed with this activity as lifecycle owner. refreshBookmarkIcon swaps the
 * toolbar icon and flips the collected state in the view model.
 */
package com.fenrozo.business.practice.quiz.mark;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import app.homework.solve.R;
import app.base.page.BaseActivity;
import app.practice.marked.explanation.ActivityFinishObserver;
import app.practice.marked.explanation.MarkedExplanationFragment;
import app.practice.marked.explanation.MarkedSolutionViewModel;
import app.practice.marked.explanation.ToolbarIconObserver;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import unnamed.MarkedExplanationAction;

/*
 * Marked practice explanation.
 */
public final class MarkedPracticeExplanationActivity extends BaseActivity {

    /**
     * Created with the default ViewModelProvider factory in onCreate; refreshBookmarkIcon reads
     * it, so it must not run before onCreate.
     */
    public MarkedSolutionViewModel viewModel;

    public HashMap _$_findViewCache;

    /*
     * Called when the activity is first created.
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrozo.business.practice.quiz.mark.MarkedPracticeExplanationActivity", "onCreate",
                true);
        setActivityTransType(2);
        super.onCreate(savedInstanceState);

        // The right icon starts as t9 and is made visible before the click handlers are attached;
        // the left and right clicks use action codes 0 and 1.
        CommonToolBar bar = (CommonToolBar) _$_findCachedViewById(R.id.x5);
        if (bar != null) {
            //设置收藏
            CommonToolBar.setRightIcon$default(bar, getDrawable(R.drawable.t9), null, 2);

            bar.setRightIconVisiblity(View.VISIBLE);
            bar.setLeftIconClick(new MarkedExplanationAction(0, this));
            bar.setRightIconClick(new MarkedExplanationAction(1, this));
        }

        //初始化数据
        final long itemId = getIntent().getLongExtra("practice_item_id", 0);

        this.viewModel = new ViewModelProvider(this).get(MarkedSolutionViewModel.class);

        // The error observer is attached before loadItem is called. Both observers are bound to
        // this activity's lifecycle, so LiveData stops delivering to them once the activity is
        // destroyed.
        viewModel.getErrorLiveData().observe(this, new ActivityFinishObserver(this));
        viewModel.loadItem(itemId);

        //是否收藏
        viewModel.getCollectedState().observe(this, new ToolbarIconObserver(this));
        // The fragment gets the same itemId as the view model load, so both refer to one item.
        // On recreation the fragment manager restores the earlier fragment.
        if (savedInstanceState == null) {
            MarkedExplanationFragment solutionFragment = MarkedExplanationFragment.Companion.newInstance(itemId);
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment is already in w4, and the null tag leaves the
            // fragment reachable only through its container id.
            transaction.replace(R.id.w4, solutionFragment, null);
            transaction.commit();
        }
        ActivityAgent.onTrace("com.fenrozo.business.practice.quiz.mark.MarkedPracticeExplanationActivity", "onCreate",
                false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hp;
    }

    /**
     * Chooses the icon from the collected value as read before toggleCollected runs. A true value
     * gives es; false or null gives eq, since Intrinsics.areEqual treats null and true as unequal.
     * The toggle runs even when the toolbar is missing.
     */
    public final void refreshBookmarkIcon() {
        CommonToolBar bar;
        if (Intrinsics.areEqual((Boolean) viewModel.getCollectedState().getValue(), Boolean.valueOf(true))) {
            bar =  ((CommonToolBar) _$_findCachedViewById(R.id.x5));
            if(bar!=null){
                CommonToolBar.setRightIcon$default(bar, getDrawable(R.drawable.es), null, 2);
            }
        } else {
            bar =  ((CommonToolBar) _$_findCachedViewById(R.id.x5));
            if(bar!=null) {
                CommonToolBar.setRightIcon$default(bar, getDrawable(R.drawable.eq), null, 2);
            }
        }
        viewModel.toggleCollected();
    }


    /**
     * Same lazy id-to-view memo as in the other explanation screens: a null result is stored but
     * looked up again on the next call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.practice.quiz.mark.MarkedPracticeExplanationActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.practice.quiz.mark.MarkedPracticeExplanationActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.practice.quiz.mark.MarkedPracticeExplanationActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
