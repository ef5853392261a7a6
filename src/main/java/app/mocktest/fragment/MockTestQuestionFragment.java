/*
 * Fragment for one mock-test question. It listens to its own option views, keeps at most one
 * option marked selected and hands each choice to the view model as an answer string. It also
 * keeps a lazily built cache from view id to view, which is cleared when the view hierarchy is
 * destroyed. A companion factory packs the question position and practice id into the arguments
 * Bundle.
 */
package app.mocktest.fragment;

import android.os.Bundle;
import android.view.View;

import app.practice.base.PracticeFragment;
import app.practice.option.OptionItemView;
import app.practice.option.OptionSelectListener;
import app.report.EventReporter;

import com.edu.ev.latex.android.data.OptionValue;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Use the {@link Companion#newInstance} factory method to
 * create an instance of this fragment.
 */
public final class MockTestQuestionFragment extends PracticeFragment<MockInfo, MockTestDataFactory>
        implements OptionSelectListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Option view currently marked selected; null until the first choice.
     */
    public OptionItemView answerListener;
    public HashMap findViewCache;

    public MockTestQuestionFragment() {
        super(MockTestDataFactory.class);
    }

    @Override
    public void onQuestionMissing() {}

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap findViewCache = this.findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        // A cached null counts as a miss, so an id that was not found earlier is looked up again.
        View view = (View) findViewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before the view exists or after it is gone, null is returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onOptionSelected(OptionValue value, OptionItemView view) {
        // Clearing the old selection first keeps only one option selected. Tapping the same option
        // again re-selects it and submits the answer again.
        OptionItemView previous = this.answerListener;
        if (previous != null) {
            previous.setSelected(false);
        }
        view.setSelected(true);
        this.answerListener = view;
        getViewModel().submitAnswer(getQuestionIndex(), getQuestion(), EventReporter.toAnswerString(getQuestion(), value));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cache here stops views of the destroyed hierarchy from being returned after
        // the view is recreated.
        _$_clearFindViewByIdCache();
    }

    @Override
    public OptionSelectListener createOptionListener() {
        return this;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment MockTestQuestionFragment.
         */
        public final MockTestQuestionFragment newInstance(int index, int total, long practicesId, boolean inPracticing) {
            MockTestQuestionFragment fragment = new MockTestQuestionFragment();
            Bundle args = new Bundle();
            args.putInt("question_index", index);
            args.putInt("question_total", total);
            args.putLong("practices_id", practicesId);
            args.putBoolean("in_practicing", inPracticing);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
