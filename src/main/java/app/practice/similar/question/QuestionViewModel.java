/*
 * Gives the question fragments their data for one similar-practice section held in a repository
 * singleton: the question at an index, the answer stored for it, whether it is completed, and the
 * whole section as LiveData. setQuestion must be called first, because every lookup reads
 * practicesId and the repository choice reads questionIndex, and both default to 0. loadResult
 * publishes the section, or a "no data" NamedValue when none is found. onCleared cancels any
 * loadJob that is set.
 */
package app.practice.similar.question;

import androidx.lifecycle.LiveData;

import app.keyboard.KeyedValue;
import app.practice.loading.PracticeRepository;
import app.practice.base.PracticeViewModel;
import app.practice.model.Answer;
import app.practice.model.CompletionState;
import app.practice.model.PracticeBase;
import app.practice.model.Section;
import app.practice.similar.ExamSimilarRepository;
import app.practice.similar.ItemSimilarRepository;
import app.practice.similar.testing.SimilarPractice;

import kotlinx.coroutines.Job;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class QuestionViewModel extends PracticeViewModel<SimilarPractice> {
    public int questionIndex;
    public long practicesId;

    public Job loadJob;
    public final MutableLiveData<KeyedValue<Section>> resultLiveData = new MutableLiveData<>();


    /**
     * 返回指定 index 的 答案，如果获取不到就返回 null
     */
    public final Answer getOptionValue(int index) {
        // Only the upper bound of index is checked, so the caller must pass a non-negative index.
        Section quiz = getRepository().getQuizById(practicesId);
        if (quiz != null && quiz.items != null && index < quiz.items.size()) {
            PracticeBase item = quiz.items.get(index);
            if (item != null) {
                Map<Long, Answer> statesByItem = getRepository().getStatesByItem(practicesId, item);
                // The answer is keyed by the itemId of the question's first sub-item, so the
                // question must have at least one sub-item.
                return statesByItem == null ? null : statesByItem.get(item.items.get(0).itemId);
            }
        }
        return null;
    }

    @Override
    public PracticeBase getQuestion(int index) {
        Section quiz = getRepository().getQuizById(practicesId);
        if (quiz != null) {
            List<PracticeBase> list = quiz.items;
            if (list != null) {
                // An index at or past the end gives null, e.g. a list of size 3 with index 3.
                if (!(list.size() > index)) {
                    list = null;
                }
                if (list != null) {
                    return list.get(index);
                }
                return null;
            }
        }
        return null;
    }

    public final void setQuestion(int questionIndex, long practicesId) {
        this.questionIndex = questionIndex;
        this.practicesId = practicesId;
    }

    public final LiveData<KeyedValue<Section>> getResult() {
        return this.resultLiveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels a pending load when the view model is discarded and drops the reference, so a
        // finished or cancelled job is not held.
        Job job2 = loadJob;
        if (job2 != null) {
            job2.cancel((CancellationException) null);
        }
        loadJob = null;
    }

    public final int getQuestionIndex() {
        return this.questionIndex;
    }

    public final boolean isOptionSelected(PracticeBase question) {
        boolean completed;
        Map<Long, CompletionState> answersByItem = getRepository().getAnswersByItem(practicesId);
        if (answersByItem == null) {
            completed = false;
        } else {
            // A missing map or a missing entry for this question id counts as not completed, and
            // otherwise the entry's allCompleted flag decides.
            CompletionState state = answersByItem.get(question.id);
            completed = false;
            if (state != null) {
                completed = state.allCompleted;
            }
        }
        return completed;
    }

    @Override
    public PracticeRepository<SimilarPractice> getRepository() {
        // Chosen by questionIndex: 2 selects ItemSimilarRepository, and every other value,
        // including 0 and 1, selects ExamSimilarRepository.
        int i = questionIndex;
        if (i == 1) {
            return ExamSimilarRepository.getInstance();
        }
        if (i != 2) {
            return ExamSimilarRepository.getInstance();
        }
        return ItemSimilarRepository.getInstance();
    }

    /**
     * 加载做题记录
     */
    public final void loadResult() {
        Section quiz = getRepository().getQuizById(practicesId);
        if (quiz != null) {
            // A found section is wrapped as DefaultKeyValue, and a missing one as NamedValue
            // carrying "no data" and a null value. setValue must run on the main thread.
            resultLiveData.setValue(new KeyedValue.DefaultKeyValue(quiz));
        } else {
            resultLiveData.setValue(new KeyedValue.NamedValue("no data", null));
        }
    }
}
