/*
 * Maps a concept quiz grading reply to a LinkedHashMap from each result key to the CompletionState
 * that toCompletionState derives from it.
 */
package app.practice

import com.welsato.h.learning_in.proto.`PB_Learning_In$CorrectQuizCommResp`
import app.core.rpc.ext.toCompletionState
import app.practice.model.CompletionState
import io.reactivex.functions.Function

object CorrectQuizMapper : Function<`PB_Learning_In$CorrectQuizCommResp`, Map<Long, CompletionState>> {

    override fun apply(resp: `PB_Learning_In$CorrectQuizCommResp`): Map<Long, CompletionState> {
        val results = linkedMapOf<Long, CompletionState>()
        // Missing results leave the map empty, and callers count that as a failed submit.
        resp.results?.forEach { (key, correct) ->
            results[key] = correct.toCompletionState()
        }
        return results
    }
}
