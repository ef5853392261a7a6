/*
 * Logs a failed feedback report at debug level, using the error's string form.
 */
package app.practice

import com.bytedance.common.utility.Logger
import io.reactivex.functions.Consumer

object FeedbackFailLogger : Consumer<Any> {

    override fun accept(t: Any) {
        Logger.d("PracticeRepository", "practice report fail: $t")
    }

}
