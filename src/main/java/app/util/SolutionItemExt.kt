package app.util

import app.item.data.SolutionDetail
import com.welsato.h.model_item.proto.`Model_Item$Item`

/**
 * The app's record of this solved item; logId is the id of the response it came in
 * (see [AppUtils.toSolutionItemEntity]).
 */
fun `Model_Item$Item`.toSolutionItemEntity(logId: String?): SolutionDetail =
    AppUtils.toSolutionItemEntity(this, logId)
