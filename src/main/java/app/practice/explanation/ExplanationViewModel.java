/*
 * Supplies the explanation screen's data for one practice id from PracticeRepository: the
 * section's questions, whether an item was answered correctly, and the stored answer for a
 * position. Each call reads the repository again instead of holding the section, so results follow
 * the repository's current contents.
 */
package app.practice.explanation;

import app.practice.PracticeRepository;
import app.practice.base.PracticeViewModel;
import app.practice.model.Answer;
import app.practice.model.ChapterInfo;
import app.practice.model.CompletionState;
import app.practice.model.PracticeBase;
import app.practice.model.Section;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

public final class ExplanationViewModel extends PracticeViewModel<ChapterInfo> {
    public final ChapterInfo paper;
    public final long practiceId;

    public ExplanationViewModel(ChapterInfo paper2, long practiceId2) {
        this.paper = paper2;
        this.practiceId = practiceId2;
    }

    @Override
    public PracticeRepository getRepository() {
        return PracticeRepository.Companion.getInstance();
    }

    public final Section loadPractice() {
        Section it = PracticeRepository.Companion.getInstance().getQuizById(this.practiceId);
        // When the repository has no quiz for this id, an empty section built from the paper and
        // id is returned. That way getQuestion yields null instead of failing.
        return it == null ? new Section(this.paper, this.practiceId, EmptyList.INSTANCE, 0, 8) : it;
    }

    @Override
    public PracticeBase getQuestion(int index) {
        List<PracticeBase> it = loadPractice().items;
        // An index at or past the list size gives null rather than an exception.
        if (it.size() <= index) {
            it = null;
        }
        if (it != null) {
            return it.get(index);
        }
        return null;
    }

    public final boolean isAnswerCorrect(PracticeBase item) {
        Map<Long, CompletionState> answersByItem = PracticeRepository.Companion.getInstance().getAnswersByItem(this.practiceId);
        // The result is false when there is no answer map for the practice, no entry for the item,
        // or an entry whose allCompleted is false.
        if (answersByItem == null) {
            return false;
        }
        CompletionState state = answersByItem.get(item.id);
        return state != null && state.allCompleted;
    }

    public final Answer getQuestionResult(int position) {
        // get throws when the position is out of range.
        PracticeBase practiceBase = loadPractice().items.get(position);
        Map<Long, Answer> it = PracticeRepository.Companion.getInstance().getStatesByItem(this.practiceId, practiceBase);
        if (it != null) {
            // The answer is keyed by the first sub-item's itemId, so an item with no sub-items
            // throws here.
            return it.get(Long.valueOf(practiceBase.items.get(0).itemId));
        }
        return null;
    }
}
