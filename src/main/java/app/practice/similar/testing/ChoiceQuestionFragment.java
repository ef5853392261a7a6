/*
 * Shows one mock-test question and acts as its own option listener. Each tap moves the selected
 * highlight to the tapped option view and submits the answer built by EventReporter.answerOf to
 * MockTestViewModel for the current question index. Remembering the last selected view in
 * optionCallback keeps a single option highlighted. The factory stores the caller's question
 * index, total, practice id and in_practicing flag. Looked-up views are cached by id and the cache
 * is emptied when the view is destroyed.
 */
package app.practice.similar.testing;

import android.os.Bundle;
import android.view.View;

import com.edu.ev.latex.android.data.OptionValue;

import app.report.EventReporter;
import app.practice.base.PracticeFragment;
import app.practice.option.OptionItemView;
import app.practice.option.OptionSelectListener;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChoiceQuestionFragment extends PracticeFragment<SimilarPractice, MockTestViewModel> implements OptionSelectListener {
    public static final ChoiceFactory Companion = new ChoiceFactory(null);
    public HashMap cachedViews;
    /**
     * The option view selected last, or null before the first tap. It is used to clear the old
     * highlight.
     */
    public OptionItemView optionCallback;

    @Override
    public final OptionSelectListener createOptionListener() {
        // Returning this sends option taps to onOptionSelected.
        return this;
    }

    @Override
    public final void onQuestionMissing() {
    }

    public ChoiceQuestionFragment() {
        super(MockTestViewModel.class);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        // A cached null counts as a miss, so the id is searched again on later calls.
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // With no view, null is returned and nothing is cached.
                return null;
            }
            view = view2.findViewById(i);
            this.cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onOptionSelected(OptionValue optionValue, OptionItemView optionItemView) {
        OptionItemView optionItemView2 = this.optionCallback;
        // Deselecting first keeps one highlight. Tapping the same option again deselects it and
        // then reselects it, so it stays selected.
        if (optionItemView2 != null) {
            optionItemView2.setSelected(false);
        }
        optionItemView.setSelected(true);
        this.optionCallback = optionItemView;
        // Every tap submits, so changing or repeating the choice submits again for the same
        // question index.
        getViewModel().submitAnswer(getQuestionIndex(), getQuestion(), EventReporter.answerOf(getQuestion(), optionValue));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public static final class ChoiceFactory {
        public ChoiceFactory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Unlike the question-package factories, this one also stores the total.
         */
        public final ChoiceQuestionFragment newInstance(int questionIndex, int questionTotal, long practicesId, boolean inPracticing) {
            ChoiceQuestionFragment choiceQuestionFragment = new ChoiceQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("question_index", questionIndex);
            // Unlike the question-package factories, this also passes the caller's in_practicing
            // value.
            bundle.putInt("question_total", questionTotal);
            bundle.putLong("practices_id", practicesId);
            bundle.putBoolean("in_practicing", inPracticing);
            choiceQuestionFragment.setArguments(bundle);
            return choiceQuestionFragment;
        }
    }
}
