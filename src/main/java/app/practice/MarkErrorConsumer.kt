/*
 * Handles a failed bookmark request. Type 0 logs it as an add error and type 1 as a delete error,
 * and both report false to the optional callback. Other types do nothing. t must be a Throwable.
 */
package app.practice

import com.bytedance.common.utility.Logger
import io.reactivex.functions.Consumer

class MarkErrorConsumer<T>(private val type: Int, private val callback: ((isSuccess: Boolean) -> Unit)?) : Consumer<T> {

    override fun accept(t: T) {
        when(type) {
            0 -> {
                Logger.e("PracticeRepository", "add mark error", t as Throwable)
                callback?.invoke(false)
            }
            1 -> {
                Logger.e("PracticeRepository", "del mark error", t as Throwable)
                callback?.invoke(false)
            }
        }
    }
}
