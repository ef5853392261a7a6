/*
 * Handles the reply of a remove-bookmark request, mirroring the add handler. An error code of 0
 * reports success to the optional callback and then posts an UNCOLLECT CellChangeEvent with the
 * item and a solution entity built with the reply's logId. Any other or missing code reports
 * failure and posts nothing.
 */
package app.practice

import com.welsato.h.bookmark.proto.`PB_Bookmark$DelItemBookmarkResp`
import com.welsato.h.model_item.proto.`Model_Item$Item`
import app.util.toSolutionItemEntity
import f.a.b.j.event.CellChangeEvent
import f.a.b.j.event.CellChangePayload
import f.a.b.j.event.EventType
import f.a.b.j.event.UnCollectPayload
import org.greenrobot.eventbus.EventBus
import io.reactivex.functions.Consumer

class DelBookmarkCallback<T>(private val callback: ((isSuccess: Boolean) -> Unit)?, private val item: `Model_Item$Item`) : Consumer<T> {

    override fun accept(t: T) {
        // The cast throws if T is not a DelItemBookmarkResp.
        val resp = t as `PB_Bookmark$DelItemBookmarkResp`
        if (resp.baseResp?.error?.code == 0) {
            callback?.invoke(true)

            EventBus.getDefault().post(CellChangeEvent(
                    EventType.UNCOLLECT,
                    CellChangePayload(
                            UnCollectPayload(
                                    1,
                                    item.itemId,
                                    5,
                                    item.toSolutionItemEntity(resp.baseResp?.logId)
                            )
                    )
            ))
        } else {
            callback?.invoke(false)
        }
    }
}
