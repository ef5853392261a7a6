/*
 * Shows one question of a quiz in progress and records the option the user taps. The factory
 * stores the question index, total, section id and in-practice flag in the arguments. The fragment
 * is its own option listener. onOptionSelected keeps a single option highlighted, turns the tapped
 * option into an Answer through EventReporter.toAnswer, and hands it to
 * QuizTestingViewModel.recordAnswer with the question index. When the question is missing, the
 * hosting QuizTestingActivity is asked to reset its view model. The type label and the view cache
 * follow the same steps as the explanation fragment.
 */
package app.practice.quiz.testing;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.BaseApplication;
import app.homework.solve.R;
import app.practice.loading.QuestionTypeMapper;
import app.practice.base.PracticeFragment;
import app.practice.model.Answer;
import app.practice.model.ChapterInfo;
import app.practice.model.PracticeBase;
import app.practice.option.OptionItemView;
import app.practice.option.OptionSelectListener;
import app.report.EventReporter;

import com.edu.ev.latex.android.data.OptionValue;
import com.fenrozo.business.practice.quiz.testing.QuizTestingActivity;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TestingFragment extends PracticeFragment<ChapterInfo, QuizTestingViewModel> implements OptionSelectListener {
    public static final TestingFragmentFactory companion = new TestingFragmentFactory(null);
    /**
     * This is the option view currently shown as selected. It is replaced on each tap and never
     * cleared here.
     */
    public OptionItemView selectedOption;
    public HashMap _$_findViewCache;

    public static final class TestingFragmentFactory {
        public TestingFragmentFactory(DefaultConstructorMarker marker) {
        }

        public final TestingFragment newInstance(int index, int count, long sectionId, boolean inPracticing) {
            TestingFragment fragment = new TestingFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("question_index", index);
            arguments.putInt("question_total", count);
            arguments.putLong("practices_id", sectionId);
            arguments.putBoolean("in_practicing", inPracticing);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    public TestingFragment() {
        super(QuizTestingViewModel.class);
    }

    @Override
    public void onQuestionMissing() {
        FragmentActivity activity = getActivity();
        // Any host that is not a QuizTestingActivity, including none, results in no reset.
        QuizTestingActivity it = (QuizTestingActivity) (!(activity instanceof QuizTestingActivity) ? null : activity);
        if (it != null) {
            it.resetViewModel();
        }
    }

    @Override
    public void refreshQuestion() {
        super.refreshQuestion();
        // The label resource defaults to 0. A null or non-positive lookup result leaves the label
        // hidden and unchanged.
        int questionType = 0;
        Number number = getQuestion().type;
        if (number != null) {
            int typeId = number.intValue();
            Integer type = QuestionTypeMapper.reverseLookup(typeId);
            if (type != null) {
                questionType = type.intValue();
            }
            if (questionType > 0) {
                ((TextView) _$_findCachedViewById(R.id.aa3)).setVisibility(View.VISIBLE);
                ((TextView) _$_findCachedViewById(R.id.aa3)).setText(BaseApplication.Companion.getInstance().getString(questionType));
            }
        }
    }

    @Override
    public void onOptionSelected(OptionValue option, OptionItemView optionItem) {
        // The previous option is deselected before the new one is selected. Tapping the same
        // option twice therefore ends with it still selected.
        OptionItemView it = this.selectedOption;
        if (it != null) {
            it.setSelected(false);
        }
        optionItem.setSelected(true);
        this.selectedOption = optionItem;
        QuizTestingViewModel viewModel = getViewModel();
        int questionIndex = getQuestionIndex();
        PracticeBase question = getQuestion();
        Answer toAnswer = EventReporter.toAnswer(getQuestion(), option);
        // Every tap records an answer, including repeated taps on the same option.
        viewModel.recordAnswer(questionIndex, question, toAnswer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public OptionSelectListener createOptionListener() {
        // This fragment is supplied as the listener, so option taps reach onOptionSelected.
        return this;
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created lazily on first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // Without a root view nothing is cached, so the lookup is retried on the next call.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        // A missing id is cached as null, and the next call searches again.
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
