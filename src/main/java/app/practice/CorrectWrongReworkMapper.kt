/*
 * Maps the grading reply for a wrong-item rework to an ordered map keyed like the reply's results,
 * with each value converted by toCompletionState.
 */
package app.practice

import com.welsato.h.practice.proto.`PB_Practice$CorrectWrongReworkPracticeResp`
import app.core.rpc.ext.toCompletionState
import app.practice.model.CompletionState
import io.reactivex.functions.Function

object CorrectWrongReworkMapper : Function<`PB_Practice$CorrectWrongReworkPracticeResp`, Map<Long, CompletionState>> {

    override fun apply(resp: `PB_Practice$CorrectWrongReworkPracticeResp`): Map<Long, CompletionState> {
        val results = linkedMapOf<Long, CompletionState>()
        // When results is null, nothing is added and an empty map is returned.
        resp.results?.forEach { (key, correct) ->
            results[key] = correct.toCompletionState()
        }
        return results
    }
}
