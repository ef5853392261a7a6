/*
 * Handles the reply of an add-bookmark request. When the reply's error code is 0, it first reports
 * success to the optional callback. It then posts a COLLECT CellChangeEvent on the default
 * EventBus, carrying the item and a solution entity built with the reply's logId. Any other code,
 * or a missing baseResp or error, reports failure and posts nothing.
 */
package app.practice

import com.welsato.h.bookmark.proto.`PB_Bookmark$AddItemBookmarkResp`
import com.welsato.h.model_item.proto.`Model_Item$Item`
import app.util.toSolutionItemEntity
import f.a.b.j.event.CellChangeEvent
import f.a.b.j.event.CellChangePayload
import f.a.b.j.event.CollectPayload
import f.a.b.j.event.EventType
import org.greenrobot.eventbus.EventBus
import io.reactivex.functions.Consumer

class AddBookmarkCallback<T>(private val callback: ((isSuccess: Boolean) -> Unit)?, private val item: `Model_Item$Item`) : Consumer<T> {

    override fun accept(t: T) {
        // T must be an AddItemBookmarkResp, or this cast throws.
        val resp = t as `PB_Bookmark$AddItemBookmarkResp`
        if (resp.baseResp?.error?.code == 0) {
            callback?.invoke(true)

            EventBus.getDefault().post(CellChangeEvent(
                    EventType.COLLECT,
                    CellChangePayload(
                            CollectPayload(
                                    1,
                                    item.itemId,
                                    5,
                                    0,
                                    item.toSolutionItemEntity(resp.baseResp?.logId)
                            )
                    )
            ))
        } else {
            callback?.invoke(false)
        }
    }
}
