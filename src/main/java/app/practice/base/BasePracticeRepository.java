/*
 * In-memory store behind the practice screens. It keeps Sections by section id, and answers nested
 * by practice id, then item id, then answer id. It also keeps per-item CompletionState results
 * derived from those answers. cachePractice adds a section and evicts the oldest beyond 20,
 * together with their answers and results. saveAnswerState records answers, and updateItemResults
 * compares them with the expected item names for getAnswersByItem. subscribeToAnswer sends item
 * feedback over the RPC service and only logs the outcome.
 */
package app.practice.base;

import com.bytedance.common.utility.Logger;
import com.welsato.h.feedback.proto.PB_Feedback$ItemFeedBackReq;
import com.welsato.h.feedback.proto.PB_Feedback$ItemFeedback;
import com.welsato.h.service.proto.Pb_In_Service;

import tracking.report.EventReporter;
import app.practice.loading.PracticeRepository;
import app.practice.model.Answer;
import app.practice.model.CompletionState;
import app.practice.model.ItemRef;
import app.practice.model.PracticeBase;
import app.practice.model.Section;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public abstract class BasePracticeRepository<T> implements PracticeRepository<T> {

    @Override
    public Section getQuizById(long practiceId) {
        // Null for ids that were never cached or have already been evicted.
        return practiceCache.get(practiceId);
    }

    @Override
    public void saveAnswerState(long practiceId, Answer answer) {
        // The nested maps are created on first use. A later answer with the same itemId and
        // answerId replaces the earlier one.
        Map<Long, Map<Long, Answer>> idToStates = this.itemAnswers.get(practiceId);
        if (idToStates == null) {
            idToStates = new LinkedHashMap<>();
            this.itemAnswers.put(practiceId, idToStates);
        }
        Map<Long, Answer> states = idToStates.get(answer.itemId);
        if (states == null) {
            states = new LinkedHashMap<>();
            idToStates.put(answer.itemId, states);
        }
        states.put(answer.answerId, answer);
    }

    @Override
    public Map<Long, Answer> getStatesByItem(long practiceId, PracticeBase practiceItem) {
        Map<Long, Map<Long, Answer>> states;
        // Null when nothing has been saved for the practice or for this item.
        if ((states = itemAnswers.get(practiceId)) == null) {
            return null;
        }
        return states.get(practiceItem.id);
    }

    @Override
    public boolean hasAnswer(long practiceId, PracticeBase practiceItem) {
        Map<Long, Answer> answerMap;
        Map<Long, Map<Long, Answer>> states;
        // With no stored answers the result is false. Otherwise the item itself decides through
        // isComplete.
        if ((states = itemAnswers.get(practiceId)) == null || (answerMap = states.get(practiceItem.id)) == null) {
            return false;
        }
        return practiceItem.isComplete(answerMap);
    }

    @Override
    public Map<Long, CompletionState> getAnswersByItem(long practiceId) {
        // Null until updateItemResults has run for this practice, and again after the practice is
        // evicted.
        return itemResults.get(practiceId);
    }

    @Override
    public Disposable subscribeToAnswer(PracticeBase practiceBase, String feedback) {
        // sourceType, feedbackType and textFeedback are the same fixed values on every report.
        // Only the item id and the comment change.
        PB_Feedback$ItemFeedBackReq itemFeedbackRequest = new PB_Feedback$ItemFeedBackReq();
        itemFeedbackRequest.itemId = practiceBase.id;
        itemFeedbackRequest.sourceType = 3;
        PB_Feedback$ItemFeedback itemFeedback = new PB_Feedback$ItemFeedback();
        itemFeedback.feedbackType = 1;
        itemFeedback.textFeedback = 100;
        itemFeedback.feedBackComment = feedback;
        itemFeedbackRequest.itemFeedBack = itemFeedback;
        // Both outcomes only go to the debug log. The returned Disposable lets the caller cancel
        // the request.
        return EventReporter.withSchedulers(Pb_In_Service.itemFeedBackRxJava(itemFeedbackRequest)).subscribe(ReportSuccessConsumer.INSTANCE, ReportFailConsumer.INSTANCE);
    }

    public final void cachePractice(Section section) {
        // Putting an id that already exists replaces its section but keeps its original place in
        // LinkedHashMap order, so re-caching does not make it newer.
        practiceCache.put(section.sectionId, section);
        // Evicts the oldest practices and their answers once more than 20 are cached.
        Iterator<Map.Entry<Long, Section>> iterator = practiceCache.entrySet().iterator();
        // The iterator starts at the oldest entry. For example, with 21 sections one pass removes
        // the first inserted id and its answers and results, leaving 20.
        while (practiceCache.size() > 20) {
            Map.Entry<Long, Section> next = iterator.next();
            iterator.remove();
            itemAnswers.remove(next.getKey());
            itemResults.remove(next.getKey());
            StringBuilder sb = new StringBuilder();
            sb.append("entry ");
            sb.append(next.getKey().longValue());
            sb.append(" removed, current cache size is ");
            sb.append(practiceCache.size());
            Logger.d("BasePracticeRepository", sb.toString());
        }
    }

    public final Map<Long, Map<Long, CompletionState>> getAllItemResults() {
        return itemResults;
    }

    /**
     * Rebuilds the results for one practice from scratch. An unknown section stores an empty map.
     */
    public final void updateItemResults(long practiceId) {
        List<PracticeBase> itemsList;
        Section zuoye = practiceCache.get(practiceId);
        Map<Long, Map<Long, Answer>> idToMap = this.itemAnswers.get(practiceId);
        LinkedHashMap results = new LinkedHashMap();
        if (zuoye != null && (itemsList = zuoye.items) != null) {
            for (PracticeBase practiceBase : itemsList) {
                Map<Long, Answer> optionAnswerMap = null;
                if (idToMap != null) {
                    optionAnswerMap = idToMap.get(practiceBase.id);
                }
                LinkedHashMap itemMatches = new LinkedHashMap();
                for (ItemRef itemRef : practiceBase.items) {
                    boolean matched = false;
                    // The item's answer map is looked up with itemRef.itemId as the answer id.
                    Answer answer = optionAnswerMap != null ? optionAnswerMap.get(itemRef.itemId) : null;
                    // A missing answer or a null answer value counts as not matched. For example,
                    // itemName "B" with a stored answer "B" gives true.
                    if (!(answer == null || answer.answer == null)) {
                        matched = Intrinsics.areEqual(itemRef.itemName, answer.answer);
                    }
                    itemMatches.put(Long.valueOf(itemRef.itemId), Boolean.valueOf(matched));
                }
                results.put(Long.valueOf(practiceBase.id), new CompletionState(itemMatches));
            }
        }
        itemResults.put(Long.valueOf(practiceId), results);
    }

    /**
     * Insertion-ordered, so eviction in cachePractice removes entries from the front.
     */
    public final LinkedHashMap<Long, Section> practiceCache = new LinkedHashMap<>();

    public final Map<Long, Map<Long, Map<Long, Answer>>> itemAnswers = new LinkedHashMap();

    public final Map<Long, Map<Long, CompletionState>> itemResults = new LinkedHashMap();
}
