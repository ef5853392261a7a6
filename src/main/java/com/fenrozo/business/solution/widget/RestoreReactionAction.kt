/*
 * Reverts the bar after a failed or unsuccessful submit. It puts back the previous reaction, shows
 * a toast, redraws the icons from the restored selfAction and re-enables the buttons that
 * submitReaction disabled.
 */
package com.fenrozo.business.solution.widget

import app.base.BaseApplication
import app.homework.solve.R
import masterclass.video.model.VideoActionEntity
import com.outline.text.builder.LogBuilder
import app.toast.ToastUtils

/**
 * @description: 提交失败时恢复之前的反馈状态
 */
class RestoreReactionAction(private val detailView: DetailReactionView,private val previous:VideoActionEntity ) :(() -> Unit) {
    override fun invoke() {
        detailView.reaction = previous
        LogBuilder.showToast(BaseApplication.instance, R.string.a_m, ToastUtils)
        detailView.updateReactionIcons()
        detailView.setButtonsEnabled(true)
    }
}
