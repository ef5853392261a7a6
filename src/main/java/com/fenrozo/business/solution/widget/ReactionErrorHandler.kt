/*
 * Rx error callback for the submit: every error just runs the restore action.
 */
package com.fenrozo.business.solution.widget

import io.reactivex.functions.Consumer

/**
 * @description: 处理API调用失败的情况
 */

class ReactionErrorHandler(private val restore: RestoreReactionAction) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        restore.invoke()
    }
}
