/*
 * Fetches one chapter's video entries from the learning service, a page at a time, and wraps them
 * in the shared paged-data-source states. Both loadMore and refresh build the same request from
 * chapterId and the caller's offset. Each awaits the RPC, copies the returned chapterVideos into a
 * new list, and attaches the server's nextOffset and hasMore. They differ only in the state type
 * and status enum they return. With no chapterId, neither touches the network and both return
 * null.
 */
package app.chapter.video.binder

import app.core.rpc.ext.awaitResult
import app.feed.loadstate.LoadMoreBottomState
import app.feed.loadstate.LoadMoreState
import app.feed.loadstate.PagedDataSource
import app.feed.loadstate.RefreshPageState
import app.feed.loadstate.RefreshState
import com.welsato.h.learning_in.proto.`PB_Learning_In$ObdaLia` as ObdaLia
import com.welsato.h.learning_in.proto.`PB_Learning_In$ListObdaLiaReq` as ListObdaLiaReq
import com.welsato.h.service.proto.Pb_In_Service

class ObdaLiaRepository(val chapterId: Long? = null) :
    PagedDataSource<ObdaLia> {
    override suspend fun loadMore(offset: Long): LoadMoreState<ObdaLia>? {
        if (chapterId == null) return null
        val req = ListObdaLiaReq().also {
            it.chapterId = this@ObdaLiaRepository.chapterId
            // toInt keeps only the low 32 bits of the Long, so offsets must fit in an Int to be
            // sent unchanged.
            it.offset = offset.toInt()
        }
        val result = Pb_In_Service.listObdaLiaRxJava(req).awaitResult()
        return if (result.isSuccess()) {
            val list = arrayListOf<ObdaLia>()
            val resp = result.value
            // A missing response or missing chapterVideos still yields SUCCESS, with an empty list
            // and null nextOffset and hasMore.
            resp?.chapterVideos?.forEach {
                list.add(it)
            }
            LoadMoreState(
                LoadMoreBottomState.SUCCESS,
                list,
                resp?.nextOffset?.toLong(),
                resp?.hasMore
            )
        } else {
            // The error state carries no items, offset or hasMore.
            LoadMoreState(LoadMoreBottomState.ERROR)
        }
    }

    override suspend fun refresh(offset: Long): RefreshState<ObdaLia>? {
        if (chapterId == null) return null
        val req = ListObdaLiaReq().also {
            it.chapterId = this@ObdaLiaRepository.chapterId
            it.offset = offset.toInt()
        }
        val result = Pb_In_Service.listObdaLiaRxJava(req).awaitResult()
        return if (result.isSuccess()) {
            val list = arrayListOf<ObdaLia>()
            val resp = result.value
            resp?.chapterVideos?.forEach {
                list.add(it)
            }
            RefreshState(
                RefreshPageState.SUCCESS,
                list,
                resp?.nextOffset?.toLong(),
                resp?.hasMore
            )
        } else {
            RefreshState(RefreshPageState.ERROR)
        }
    }

}
