/*
 * Shows one question of a similar-practice set on a PracticeFragment backed by QuestionViewModel.
 * It supplies no option listener and reports the selected answer by reading what the repository
 * has stored for its question index. The nested factory builds the fragment with an arguments
 * bundle holding the question index and practice id, and it always sets in_practicing to false.
 * Views that have been looked up are cached by id in a map, which is emptied when the view is
 * destroyed.
 */
package app.practice.similar.question;

import android.os.Bundle;
import android.view.View;

import app.practice.base.PracticeFragment;
import app.practice.model.Answer;
import app.practice.option.OptionSelectListener;
import app.practice.similar.testing.SimilarPractice;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PracticeQuestionFragment extends PracticeFragment<SimilarPractice, QuestionViewModel> {
    public static final PracticeFactory Companion = new PracticeFactory(null);
    public HashMap _$_findViewCache;

    @Override
    public OptionSelectListener createOptionListener() {
        // Gives the base class no listener, so the answer reported by getSelectedAnswer comes from
        // stored state rather than from taps handled here.
        return null;
    }

    @Override
    public void onQuestionMissing() {
    }

    public PracticeQuestionFragment() {
        super(QuestionViewModel.class);
    }

    @Override
    public Answer getSelectedAnswer() {
        // Null when the section, its item list or the item at this index is missing.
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
        // A cached null counts as a miss, so an id that was not found is searched again on the
        // next call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Before the view exists or after it is gone, this returns null and caches nothing.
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
        // Emptying the cache after the base teardown drops references to the old view hierarchy,
        // so a recreated view gets fresh lookups.
        _$_clearFindViewByIdCache();
    }

    public static final class PracticeFactory {
        public PracticeFactory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final PracticeQuestionFragment newInstance(int questionIndex, long practicesId) {
            PracticeQuestionFragment practiceQuestionFragment = new PracticeQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("question_index", questionIndex);
            bundle.putLong("practices_id", practicesId);
            bundle.putBoolean("in_practicing", false);
            practiceQuestionFragment.setArguments(bundle);
            return practiceQuestionFragment;
        }
    }
}
