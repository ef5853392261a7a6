/*
 * Fetches a subject's video watch history in pages of 20 and wraps each page in the shared
 * paged-data-source states. Both loadMore and refresh send the subject, a fixed count and the
 * caller's Long offset, await the RPC, and copy the returned watchHistories into a new list. That
 * list is returned with the server's nextOffset and hasMore, so where the next page starts is
 * decided by the response and not computed here. A null subjectId makes both calls return null
 * without a request.
 */
package app.learn.history

import app.core.rpc.ext.awaitResult
import app.feed.loadstate.LoadMoreBottomState
import app.feed.loadstate.LoadMoreState
import app.feed.loadstate.PagedDataSource
import app.feed.loadstate.RefreshPageState
import app.feed.loadstate.RefreshState
import com.welsato.h.learning_in.proto.`PB_Learning_In$ObdaLiaWatchHistory` as ObdaLiaWatchHistory
import com.welsato.h.learning_in.proto.`PB_Learning_In$GetObdaLiaWatchHistoryReq` as GetObdaLiaWatchHistoryReq
import com.welsato.h.service.proto.Pb_In_Service

class WatchHistoryRepository(val subjectId: Int?) :
    PagedDataSource<ObdaLiaWatchHistory> {
    override suspend fun loadMore(offset: Long): LoadMoreState<ObdaLiaWatchHistory>? {
        if (subjectId == null) return null
        val req = GetObdaLiaWatchHistoryReq().also {
            it.subject = subjectId
            // The page size is fixed at 20 for both loading more and refreshing.
            it.count = 20
            // The Long offset is sent as is, with no narrowing to Int as in
            // ObdaLiaRepository, and nextOffset comes back unconverted.
            it.offset = offset
        }
        val res = Pb_In_Service.getObdaLiaWatchHistoryRxJava(req).awaitResult()
        return if (res.isSuccess()) {
            val list = arrayListOf<ObdaLiaWatchHistory>()
            // A null response or list gives SUCCESS with an empty list and null nextOffset and
            // hasMore.
            res.value?.watchHistories?.forEach {
                list.add(it)
            }
            LoadMoreState(
                    LoadMoreBottomState.SUCCESS,
                    list,
                    res.value?.nextOffset,
                    res.value?.hasMore
            )
        } else {
            // This return exits the function directly, with the same result as an ERROR state
            // yielded by the if expression.
            return LoadMoreState(LoadMoreBottomState.ERROR)
        }
    }

    /**
     * The request is identical to loadMore's, so a refresh from offset 0 fetches the first 20
     * entries.
     */
    override suspend fun refresh(offset: Long): RefreshState<ObdaLiaWatchHistory>? {
        if (subjectId == null) return null
        val req = GetObdaLiaWatchHistoryReq().also {
            it.subject = subjectId
            it.count = 20
            it.offset = offset
        }
        val res = Pb_In_Service.getObdaLiaWatchHistoryRxJava(req).awaitResult()
        return if (res.isSuccess()) {
            val list = arrayListOf<ObdaLiaWatchHistory>()
            res.value?.watchHistories?.forEach {
                list.add(it)
            }
            RefreshState(
                    RefreshPageState.SUCCESS,
                    list,
                    res.value?.nextOffset,
                    res.value?.hasMore
            )
        } else {
            return RefreshState(RefreshPageState.ERROR)
        }
    }
}
