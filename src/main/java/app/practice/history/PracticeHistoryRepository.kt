/*
 * Pages a subject's practice history from the service. Both refresh and loadMore build the same
 * request, using the caller's cursor as the offset and asking for 20 items. Each awaits the RPC
 * and wraps the returned practices together with the server's offset and hasMore flag. Refresh
 * answers with a RefreshState and loadMore with a LoadMoreState. Both return null when no
 * subjectId was given, and an error state with no list when the call fails.
 */
package app.practice.history

import com.welsato.h.model_practice.proto.`Model_Practice$Practice`
import com.welsato.h.practice.proto.`PB_Practice$PracticeHistoryItemListReq`
import com.welsato.h.service.proto.Pb_In_Service

import app.feed.loadstate.LoadMoreBottomState
import app.feed.loadstate.LoadMoreState
import app.feed.loadstate.PagedDataSource
import app.feed.loadstate.RefreshPageState
import app.feed.loadstate.RefreshState
import app.core.rpc.ext.awaitResult

class PracticeHistoryRepository(private val subjectId: Int?) : PagedDataSource<`Model_Practice$Practice`> {
    override suspend fun refresh(cursor: Long): RefreshState<`Model_Practice$Practice`>? {
        // With no subjectId no request is sent, and the caller gets null rather than an error
        // state.
        if (subjectId == null) return null
        val req = `PB_Practice$PracticeHistoryItemListReq`().apply {
            subjectId = this@PracticeHistoryRepository.subjectId
            offset = cursor
            // Fixed page size of 20 items per request.
            count = 20L
        }
        val eventResult = Pb_In_Service.getPracticeHistoryItemListRxJava(req).awaitResult()
        if (eventResult.isSuccess) {
            val list = mutableListOf<`Model_Practice$Practice`>().apply {
                // A successful result that has no value or no practices still yields an empty list
                // rather than an error.
                addAll(eventResult.value?.practices?.toList() ?: emptyList())
            }
            // The next offset and hasMore are taken as the server sends them, and both are null if
            // the reply has no value.
            return RefreshState(RefreshPageState.SUCCESS, list,
                eventResult.value?.offset, eventResult.value?.hasMore)
        }
        return RefreshState(RefreshPageState.ERROR)
    }

    /**
     * Sends the same request as refresh; only the wrapping state type differs.
     */
    override suspend fun loadMore(cursor: Long): LoadMoreState<`Model_Practice$Practice`>? {
        if (subjectId == null) return null
        val req = `PB_Practice$PracticeHistoryItemListReq`().apply {
            subjectId = this@PracticeHistoryRepository.subjectId
            offset = cursor
            count = 20L
        }
        val eventResult = Pb_In_Service.getPracticeHistoryItemListRxJava(req).awaitResult()
        if (eventResult.isSuccess) {
            val list = mutableListOf<`Model_Practice$Practice`>().apply {
                addAll(eventResult.value?.practices?.toList() ?: emptyList())
            }
            return LoadMoreState(LoadMoreBottomState.SUCCESS, list,
                eventResult.value?.offset, eventResult.value?.hasMore)
        }
        return LoadMoreState(LoadMoreBottomState.ERROR)
    }
}
