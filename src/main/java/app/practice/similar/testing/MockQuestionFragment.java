/*
 * Shows one mock-test question with image options and acts as its own image-option listener. Each
 * tap moves the selected highlight to the tapped view and submits to MockTestViewModel the answer
 * the question builds itself with toAnswer. When the question cannot be obtained, it only writes a
 * debug log. The factory bundles the index, total, practice id and in_practicing flag. Looked-up
 * views are cached by id and the cache is emptied when the view is destroyed.
 */
package app.practice.similar.testing;

import android.os.Bundle;
import android.view.View;

import com.bytedance.common.utility.Logger;
import com.edu.ev.latex.android.data.OptionValue;

import app.practice.base.BaseQuestionFragment;
import app.practice.model.PracticeBase;
import app.practice.option.ImageOptionSelectListener;
import app.practice.option.ImageOptionView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MockQuestionFragment extends BaseQuestionFragment<SimilarPractice, MockTestViewModel> implements ImageOptionSelectListener {
    public static final MockFactory Companion = new MockFactory(null);
    public HashMap cachedViews;
    /**
     * The image option selected last, or null before the first tap.
     */
    public ImageOptionView optionCallback;

    @Override
    public final void onQuestionUnavailable() {
        // Only logs and changes nothing on screen.
        Logger.d("MockTestFragment", "get Question Fail");
    }

    public MockQuestionFragment() {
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
        // A cached null is a miss and is looked up again.
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // Before the view exists, or after it is destroyed, returns null without caching.
                return null;
            }
            view = view2.findViewById(i);
            this.cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onOptionSelected(OptionValue optionValue, ImageOptionView imageOptionView) {
        ImageOptionView imageOptionView2 = this.optionCallback;
        // Clearing the old highlight first leaves only the tapped option selected. Re-tapping the
        // same view keeps it selected.
        if (imageOptionView2 != null) {
            imageOptionView2.setSelected(false);
        }
        imageOptionView.setSelected(true);
        this.optionCallback = imageOptionView;
        MockTestViewModel viewModel = getViewModel();
        int questionIndex = getQuestionIndex();
        PracticeBase question = getQuestion();
        // getQuestion must be non-null here, because toAnswer is called on it. Each tap submits
        // again for the same index.
        viewModel.submitAnswer(questionIndex, question, getQuestion().toAnswer(optionValue));
    }

    public static final class MockFactory {
        public MockFactory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final MockQuestionFragment newInstance(int questionIndex, int questionTotal, long practicesId, boolean inPracticing) {
            MockQuestionFragment mockQuestionFragment = new MockQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("question_index", questionIndex);
            bundle.putInt("question_total", questionTotal);
            bundle.putLong("practices_id", practicesId);
            bundle.putBoolean("in_practicing", inPracticing);
            mockQuestionFragment.setArguments(bundle);
            return mockQuestionFragment;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after super drops references to views of the destroyed hierarchy.
        _$_clearFindViewByIdCache();
    }

    @Override
    public final ImageOptionSelectListener getOptionClickListener() {
        // Returning this routes image-option taps to onOptionSelected.
        return this;
    }
}
