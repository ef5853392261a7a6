/*
 * Shows the worked explanations of one chapter's answered questions as swipeable pages, with a
 * numbered tab strip above them and a feedback dialog. onCreate reads the chapter and quiz ids
 * from the intent and loads the answer section through an ExplanationViewModel built for the
 * chapter practice id. It then creates one ExplanationFragment per item and binds the TabLayout to
 * the ViewPager, so tab i carries the label i + 1. The activity is its own tab listener and colors
 * the selected label b0 and the others j0. showSubmitDialog hands the selected tab position to a
 * SubmitAction, which sends feedback through the same view model.
 */
package com.fenrozo.business.practice.quiz.explanation;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.android.material.tabs.TabLayout;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import app.homework.solve.R;
import app.base.page.BaseActivity;
import app.base.page.BaseFragment;
import app.practice.option.ChoiceDialog;
import app.practice.model.ChapterInfo;
import app.practice.model.Section;
import app.practice.pager.PracticePagerAdapter;
import app.practice.explanation.ExplanationFragment;
import app.practice.explanation.ExplanationViewModel;
import app.practice.explanation.ExplanationViewModelFactory;
import app.base.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.QuizExplanationActivityAction;
import androidx.lifecycle.ViewModelProvider;
import androidx.core.content.ContextCompat;

/**
 * Acts as its own tab listener, but it is registered only after every tab has been given its
 * custom TextView, so the recoloring always has labels to work on.
 */
public final class QuizExplanationActivity extends BaseActivity implements TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {

    /**
     * Filled from the intent in onCreate, 0 when the extra is missing, and read back through
     * getDailyQuizId and getConceptQuizId.
     */
    public long dailyQuizId;
    public long conceptQuizId;
    /**
     * Null when the intent has no "chapter_info"; in that case onCreate calls finish and sets none
     * of the later fields.
     */
    public ChapterInfo chapterInfo;
    public ExplanationViewModel viewModel;
    /**
     * The section returned by the view model; the size of its items list fixes both the number of
     * pages and the number of tabs.
     */
    public Section questionData;
    public PracticePagerAdapter pagerAdapter;
    /**
     * Lazily created map from view id to the view found for it, filled by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    /*
     * Called when the activity is first created.
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin trace is paired with the end trace at the bottom of onCreate, which also runs
        // on the early finish path.
        ActivityAgent.onTrace("com.fenrozo.business.practice.quiz.explanation.QuizExplanationActivity", "onCreate", true);
        setActivityTransType(2);
        super.onCreate(savedInstanceState);

        CommonToolBar toolBar = (CommonToolBar) _$_findCachedViewById(R.id.x5);
        if (toolBar != null) {
            //设置返回
            toolBar.setLeftIconClick(new QuizExplanationActivityAction(0, this));
            toolBar.setRightTextClick(new QuizExplanationActivityAction(1, this));
        }

        // finish() does not return, so with no chapter info control skips the setup and still
        // reaches the closing trace call.
        chapterInfo = getIntent().getParcelableExtra("chapter_info");
        if (chapterInfo == null) {
            finish();
        } else {
            dailyQuizId = getIntent().getLongExtra("key_daily_quiz_id", 0);
            conceptQuizId = getIntent().getLongExtra("key_concept_quiz_id", 0);
            long chapterPracticeId = getIntent().getLongExtra("chapter_practice_id", 0);
            // A missing index defaults to 0, which selects the first question.
            int questionIndex = getIntent().getIntExtra("switch_question_index", 0);

            // The factory receives this activity and chapterPracticeId; ViewModelProvider hands
            // back the instance already held for this activity if one exists.
            this.viewModel = new ViewModelProvider(this, new ExplanationViewModelFactory(this, chapterPracticeId))
                .get(ExplanationViewModel.class);

            //加载答案数据
            this.questionData = viewModel.loadPractice();
            List<BaseFragment> pages = new ArrayList<BaseFragment>();
            int sizeQuestion = questionData.items.size();
            // One page per item, each given its item index, so the page order matches the items
            // order and the tab numbering.
            for (int index = 0; index < sizeQuestion; index++) {
                pages.add(ExplanationFragment.Companion.newInstance(index, questionData.sectionId, false, this));
            }
            this.pagerAdapter = new PracticePagerAdapter(getSupportFragmentManager(), pages);
            ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.x9);
            if (viewPager != null) {
                viewPager.setAdapter(pagerAdapter);
            }
            ViewPager limitPager = (ViewPager) _$_findCachedViewById(R.id.x9);
            if (limitPager != null) {
                // The offscreen limit equals the page count, so every explanation page stays alive
                // while swiping; for example, 10 items keep all 10 fragments.
                limitPager.setOffscreenPageLimit(pages.size());
            }

            // 设置tab数据
            TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.x2);
            if (tabLayout != null) {
                // setupWithViewPager builds one tab per adapter page, so tab index i refers to the
                // same item as page i.
                tabLayout.setupWithViewPager((ViewPager) _$_findCachedViewById(R.id.x9));
                int questionCount = questionData.items.size();
                for (int index = 0; index < questionCount; index++) {
                    final TabLayout.Tab tab = tabLayout.getTabAt(index);
                    if (tab != null) {
                        TextView customView = new TextView(this);
                        customView.setTextSize(15);
                        customView.setGravity(Gravity.CENTER);
                        customView.setTypeface(Typeface.DEFAULT_BOLD);
                        // Tab 0 starts in b0, the color onTabSelected applies. Every other tab starts in
                        // j0, the color onTabUnselected applies.
                        int color =
                            index == 0 ? R.color.b0 : R.color.j0;
                        customView.setTextColor(ContextCompat.getColor(BaseApplication.Companion.getInstance(), color));
                        // Labels are 1-based: item index 0 shows "1".
                        customView.setText(String.valueOf(index + 1));
                        tab.setCustomView(customView);
                    }
                }
                tabLayout.addOnTabSelectedListener(this);
                final TabLayout.Tab tab = tabLayout.getTabAt(0);
                if (tab != null) {
                    tab.select();
                }
            }

            // A questionIndex past the last tab gets a null tab from getTabAt and is ignored.
            // Otherwise selecting the tab moves the bound pager and fires the listener. For
            // example, index 3 turns the label "4" b0 and tab 0 back to j0.
            if (questionIndex >= 0) {
                TabLayout selectLayout = (TabLayout) _$_findCachedViewById(R.id.x2);
                if (selectLayout != null) {
                    final TabLayout.Tab tab1 = selectLayout.getTabAt(questionIndex);
                    if (tab1 != null) {
                        tab1.select();
                    }
                }
            }
        }
        ActivityAgent.onTrace("com.fenrozo.business.practice.quiz.explanation.QuizExplanationActivity", "onCreate",
                false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        if (tab != null) {
            View customView = tab.getCustomView();
            // A custom view that is not a TextView is treated as absent, so only labels of the
            // kind built in onCreate are recolored.
            if (!(customView instanceof TextView)) {
                customView = null;
            }
            TextView textView = (TextView) customView;
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.b0));
            }
        }
    }

    /**
     * Colors the tab's label j0, with the same TextView check as onTabSelected.
     */
    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
        if (tab != null) {
            View customView = tab.getCustomView();
            if (!(customView instanceof TextView)) {
                customView = null;
            }
            TextView textView = (TextView) customView;
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.j0));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.x2);
        if (tabLayout != null) {
            tabLayout.getSelectedTabPosition();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hh;
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.practice.quiz.explanation.QuizExplanationActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    public final ChapterInfo getChapterInfo() {
        return this.chapterInfo;
    }

    public final Section getQuestionData() {
        return this.questionData;
    }

    public final long getConceptQuizId() {
        return conceptQuizId;
    }

    public final long getDailyQuizId() {
        return dailyQuizId;
    }

    /*
     * Show submit dialog.
     */
    public final void showSubmitDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // no dialog once the fragment state has been saved
        if (fragmentManager.isStateSaved()) {
            fragmentManager = null;
        }

        if (fragmentManager != null) {
            // A position below 0 (-1 when no tab is selected) becomes null, and then no dialog is
            // shown.
            int position = ((TabLayout) _$_findCachedViewById(R.id.x2)).getSelectedTabPosition();
            Integer selectedPosition;
            if (position < 0) {
                selectedPosition = null;
            } else {
                selectedPosition = position;
            }

            if (selectedPosition != null) {
                ChoiceDialog dialog = new ChoiceDialog();
                dialog.setTitleText(BaseApplication.Companion.getInstance().getString(R.string.u3));
                dialog.setLeftText(BaseApplication.Companion.getInstance().getString(R.string.u2));
                dialog.setRightText(BaseApplication.Companion.getInstance().getString(R.string.u0));
                // The selected tab position serves as the question index; for example, the tab
                // labelled "3" (position 2) sends feedback for item 2.
                dialog.setItemClickCallback(new SubmitAction(dialog, position, fragmentManager, this));

                dialog.show(fragmentManager, "");
            }
        }
    }

    /**
     * Returns the view for an id, memoized in a HashMap keyed by the boxed id. A missing view is
     * stored as null, and because get then returns null, findViewById runs again on the next call.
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
        ActivityAgent.onTrace("com.fenrozo.business.practice.quiz.explanation.QuizExplanationActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.practice.quiz.explanation.QuizExplanationActivity", "onResume", false);
    }

    /**
     * Static accessor that SubmitAction uses to reach the view model; it returns null if onCreate
     * finished early without chapter info.
     */
    public static final ExplanationViewModel getViewModel(QuizExplanationActivity quizExplanationActivity) {
        return quizExplanationActivity.viewModel;
    }

    public final void exit() {
        finish();
    }
}
