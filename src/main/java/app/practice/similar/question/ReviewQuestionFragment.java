/*
 * Shows one similar-practice question for review on a BaseQuestionFragment, sharing
 * QuestionViewModel with the practice fragment. It gives no option click listener, and the option
 * it shows as selected is the answer stored for its question index. The nested factory bundles the
 * question index and practice id, and it always sets in_practicing to false. Looked-up views are
 * cached by id and the cache is emptied when the view is destroyed.
 */
package app.practice.similar.question;

import android.os.Bundle;
import android.view.View;

import app.practice.base.BaseQuestionFragment;
import app.practice.model.Answer;
import app.practice.option.ImageOptionSelectListener;
import app.practice.similar.testing.SimilarPractice;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReviewQuestionFragment extends BaseQuestionFragment<SimilarPractice, QuestionViewModel> {
    public static final ReviewFactory Companion = new ReviewFactory(null);
    public HashMap _$_findViewCache;

    @Override
    public ImageOptionSelectListener getOptionClickListener() {
        // With no click listener, options are shown but taps are not handled here.
        return null;
    }

    @Override
    public void onQuestionUnavailable() {
    }

    public ReviewQuestionFragment() {
        super(QuestionViewModel.class);
    }

    @Override
    public Answer getSelectedOption() {
        // Null when the section, item list or item at this index is missing, so no option is shown
        // as selected.
        return getViewModel().getOptionValue(getQuestionIndex());
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null is treated as a miss, so the lookup is tried again later.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // No view yet, or already destroyed: returns null and leaves the cache untouched.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown so that views of the destroyed hierarchy are not reused.
        _$_clearFindViewByIdCache();
    }

    public static final class ReviewFactory {
        public ReviewFactory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final ReviewQuestionFragment newInstance(int questionIndex, long practicesId) {
            ReviewQuestionFragment reviewQuestionFragment = new ReviewQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("question_index", questionIndex);
            bundle.putLong("practices_id", practicesId);
            // Fixed to false for review, whatever screen creates the fragment.
            bundle.putBoolean("in_practicing", false);
            reviewQuestionFragment.setArguments(bundle);
            return reviewQuestionFragment;
        }
    }
}
