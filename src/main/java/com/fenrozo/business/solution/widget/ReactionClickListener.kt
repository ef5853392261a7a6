/*
 * Turns a button index into an action code (0→1, 1→3, 2→2, any other index throws), submits it,
 * then gives long-press haptic feedback.
 */
package com.fenrozo.business.solution.widget

import android.view.HapticFeedbackConstants
import android.view.View

/**
 * @description: 按按钮下标提交对应的反馈类型并触发震动
 */
class ReactionClickListener(val index: Int,private val detailView: DetailReactionView)  :(View?) -> Unit {
    override fun invoke(view: View?) {
        detailView.submitReaction(when (index) {
            0 -> 1
            1 -> 3
            2 -> 2
            else -> throw NullPointerException()
        })
        view?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }
}
