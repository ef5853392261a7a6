/*
 * RxJava success consumer that stores the response's quit reasons in the owning repository's
 * quitReasons field as a new list.
 */
package app.practice.quitreason;

import com.welsato.h.practice.proto.PB_Practice$GetQuizQuitReasonListResp;
import com.welsato.h.practice.proto.PB_Practice$QuizQuitReason;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Consumer;

/**
 * Callback for quit reason is loaded.
 */
public final class QuitReasonsLoadedCallback<T> implements Consumer {
    public final PracticeBookRepository owner;

    @Override
    public void accept(Object t) {
        PB_Practice$GetQuizQuitReasonListResp resp = (PB_Practice$GetQuizQuitReasonListResp) t;
        List<PB_Practice$QuizQuitReason> reasons = resp.reasons;
        // A null or empty reason list leaves quitReasons as it was, so an earlier non-empty result
        // is kept.
        if (reasons != null) {
            List<PB_Practice$QuizQuitReason> nonEmptyReasons = !reasons.isEmpty() ? reasons : null;
            if (nonEmptyReasons != null) {
                PracticeBookRepository repository = owner;
                // Copying into a new ArrayList means later changes to the response's list do not
                // reach the repository's list.
                List<PB_Practice$QuizQuitReason> copy = new ArrayList();
                copy.addAll(nonEmptyReasons);
                repository.quitReasons = copy;
            }
        }
    }

    public QuitReasonsLoadedCallback(PracticeBookRepository receiver) {
        this.owner = receiver;
    }
}
