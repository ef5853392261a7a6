/*
 * Logs at debug level that a feedback report finished. The value must be an ItemFeedBackResp or
 * the cast throws, but it is otherwise unused.
 */
package app.practice

import com.bytedance.common.utility.Logger
import com.welsato.h.feedback.proto.`PB_Feedback$ItemFeedBackResp`
import io.reactivex.functions.Consumer

object FeedbackSuccessLogger : Consumer<Any> {

    override fun accept(t: Any) {
        val resp = t as `PB_Feedback$ItemFeedBackResp`
        Logger.d("PracticeRepository", "practice report finish")
    }
}
