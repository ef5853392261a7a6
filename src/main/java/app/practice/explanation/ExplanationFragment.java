/*
 * Shows one answered question on the results explanation screen. It reads the stored answer for
 * the question, labels the question's type and, when the page becomes visible, reports a
 * "practice_result_detail_show" event. The factory puts the question index, practice id and
 * in-practice flag into the arguments. It also keeps the hosting QuizExplanationActivity and the
 * index in fields, and pageVisibleState reads these to fill the event from the activity's chapter
 * info and question data. Answer lookup and the correctness check go through ExplanationViewModel,
 * which reads PracticeRepository by practice id. Views are cached by id until onDestroyView clears
 * the cache.
 */
package app.practice.explanation;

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
import app.practice.option.OptionSelectListener;
import tracking.report.EventReporter;

import com.fenrozo.business.practice.quiz.explanation.QuizExplanationActivity;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tracking.page.PageInfo;
import tracking.page.TrackEvent;

public final class ExplanationFragment extends PracticeFragment<ChapterInfo, ExplanationViewModel> {
    public static final ExplanationFragmentFactory Companion = new ExplanationFragmentFactory(null);
    /**
     * Only the factory sets this. A fragment built through the public constructor alone, as
     * Android does when it recreates a fragment, keeps it null. Then onQuestionMissing does
     * nothing and pageVisibleState sends no event.
     */
    public QuizExplanationActivity activity;
    /**
     * This is a copy of the question index used for tracking. If it is null, pageVisibleState
     * falls back to index 0.
     */
    public Integer trackedQuestionIndex;
    public HashMap _$_findViewCache;

    public static final class ExplanationFragmentFactory {
        public ExplanationFragmentFactory(DefaultConstructorMarker marker) {
        }

        /**
         * Only the Bundle values live in the arguments. The activity and tracked index are plain
         * fields, so they are set here and nowhere else.
         */
        public final ExplanationFragment newInstance(int questionIndex, long practicesId, boolean inPractice, QuizExplanationActivity activity) {
            ExplanationFragment fragment = new ExplanationFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("question_index", questionIndex);
            arguments.putLong("practices_id", practicesId);
            arguments.putBoolean("in_practicing", inPractice);
            fragment.setArguments(arguments);
            fragment.activity = activity;
            fragment.trackedQuestionIndex = Integer.valueOf(questionIndex);
            return fragment;
        }
    }

    public ExplanationFragment() {
        super(ExplanationViewModel.class);
    }

    @Override
    public Answer getSelectedAnswer() {
        // The answer is looked up by this fragment's position. The result is null when the
        // repository holds no state map for the practice.
        return getViewModel().getQuestionResult(getQuestionIndex());
    }

    @Override
    public void refreshQuestion() {
        super.refreshQuestion();
        // A null type leaves the type label as the layout has it.
        Number number = getQuestion().type;
        if (number != null) {
            int typeId = number.intValue();
            // reverseLookup turns the type id into a string resource. A null result becomes 0, and
            // anything not above 0 leaves the label hidden and unchanged.
            Integer type = QuestionTypeMapper.reverseLookup(typeId);
            int tagRes = type == null ? 0 : type.intValue();
            if (tagRes > 0) {
                ((TextView) _$_findCachedViewById(R.id.aa3)).setVisibility(View.VISIBLE);
                ((TextView) _$_findCachedViewById(R.id.aa3)).setText(BaseApplication.Companion.getInstance().getString(tagRes));
            }
        }
    }

    @Override
    public void onQuestionMissing() {
        QuizExplanationActivity quizExplanationActivity = this.activity;
        // The instanceof test is also false for null, so a missing activity means exit is simply
        // not called.
        if (!(quizExplanationActivity instanceof QuizExplanationActivity)) {
            quizExplanationActivity = null;
        }
        if (quizExplanationActivity != null) {
            quizExplanationActivity.exit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the view is gone so that a later view never gets the old view
        // objects back.
        _$_clearFindViewByIdCache();
    }

    @Override
    public OptionSelectListener createOptionListener() {
        // No option listener is supplied on this screen.
        return null;
    }

    @Override
    public void pageVisibleState(boolean visible) {
        String practiceType;
        super.pageVisibleState(visible);
        // The event is reported only on becoming visible and only when the factory supplied an
        // activity.
        if (visible && this.activity != null) {
            QuizExplanationActivity quizExplanationActivity = this.activity;
            Integer questionIndex = this.trackedQuestionIndex;
            int index = questionIndex != null ? questionIndex.intValue() : 0;
            TrackEvent event = TrackEvent.create("practice_result_detail_show");
            // A nonzero daily quiz id wins. Otherwise a nonzero concept quiz id gives "concept
            // quiz", and both zero give "quiz". For example, daily 0 and concept 7 give "concept
            // quiz".
            if (quizExplanationActivity.getDailyQuizId() != 0) {
                practiceType = "daily";
            } else {
                practiceType = quizExplanationActivity.getConceptQuizId() != 0 ? "concept quiz" : "quiz";
            }
            event.putString("practice_type", practiceType);
            // Chapter fields that are zero are left out of the event rather than sent as 0.
            if (quizExplanationActivity.getChapterInfo().subject != 0) {
                event.putString("subject", String.valueOf(quizExplanationActivity.getChapterInfo().subject));
            }
            if (quizExplanationActivity.getChapterInfo().board != 0) {
                event.putInt("board", quizExplanationActivity.getChapterInfo().board);
            }
            if (quizExplanationActivity.getChapterInfo().grade != 0) {
                event.putInt("class", quizExplanationActivity.getChapterInfo().grade);
            }
            if (quizExplanationActivity.getChapterInfo().chapterId != 0) {
                event.putLong("chapter_id", quizExplanationActivity.getChapterInfo().chapterId);
            }
            event.putString("practice_id", String.valueOf(quizExplanationActivity.getQuestionData().sectionId));
            // get throws if the tracked index is past the end of the activity's items.
            PracticeBase it = quizExplanationActivity.getQuestionData().items.get(index);
            Number categoryMapping = it.type;
            // The item's type stands in for the subject only when the chapter subject is zero, so
            // the two "subject" puts never both happen.
            if (categoryMapping != null && quizExplanationActivity.getChapterInfo().subject == 0) {
                event.putString("subject", String.valueOf(categoryMapping.intValue()));
            }
            event.putLong("item_id", it.id);
            // Sent as 1 for correct and 0 otherwise, using the view model's completion check.
            event.putInt("is_correct", !getViewModel().isAnswerCorrect(it) ? 0 : 1);
            // For quizzes that are not concept quizzes this is 0.
            event.putLong("point_id", quizExplanationActivity.getConceptQuizId());
            EventReporter.report(this, event);
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created on first use, so the cache costs nothing until a view is looked up.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached view is returned without searching the hierarchy.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // Without a root view nothing is cached, so a later call after the view exists searches
        // again.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        // An id that is not found is stored as null, and the next call treats it as a miss and
        // searches again.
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

    @Override
    public PageInfo getPageInfo() {
        // The page info is created once and reused on later calls.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("practice_detail"));
        }
        return getCurPageInfo();
    }
}
