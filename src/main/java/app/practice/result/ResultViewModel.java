/*
 * Builds, for one section id, a list of item id and correctness pairs in the section's item order,
 * using PracticeRepository's practiceCache and correctCache. A section missing from the cache
 * gives an empty list. Items with no state, or all items when there is no state map, count as
 * false. For example, items 11 and 12 with only 11 marked allCompleted give (11, true) then (12,
 * false).
 */
package app.practice.result;

import app.practice.model.CompletionState;
import app.practice.model.PracticeBase;
import app.practice.model.Section;
import app.practice.PracticeRepository;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class ResultViewModel extends ViewModel {
    public final List<Pair<Long, Boolean>> buildAnswerStates(long sectionId) {
        boolean allCompleted;
        List<Pair<Long, Boolean>> result = new ArrayList<>();
        Section section = PracticeRepository.Companion.getInstance().practiceCache.get(Long.valueOf(sectionId));
        if (section != null) {
            // The state map is read once per call, before the loop, and may be null.
            Map<Long, CompletionState> statesByItem = PracticeRepository.Companion.getInstance().correctCache.get(Long.valueOf(sectionId));
            for (PracticeBase practiceBase : section.items) {
                long id = practiceBase.id;
                if (statesByItem == null) {
                    allCompleted = false;
                } else {
                    CompletionState completionState = statesByItem.get(Long.valueOf(practiceBase.id));
                    if (completionState == null) {
                        allCompleted = false;
                    } else {
                        allCompleted = completionState.allCompleted;
                    }
                }
                result.add(new Pair<>(Long.valueOf(id), Boolean.valueOf(allCompleted)));
            }
        }
        return result;
    }
}
