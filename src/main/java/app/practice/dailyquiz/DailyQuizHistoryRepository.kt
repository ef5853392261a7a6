/*
 * Fetches pages of daily quiz history over RPC for a paged feed. Both refresh and loadMore send
 * the cursor as the request offset, copy the returned history into a new list, and pass back the
 * server's offset and hasMore. Any failed RPC yields an ERROR state that carries no list.
 */
package app.practice.dailyquiz

import app.feed.loadstate.LoadMoreBottomState
import app.feed.loadstate.LoadMoreState
import app.feed.loadstate.PagedDataSource
import app.feed.loadstate.RefreshPageState
import app.feed.loadstate.RefreshState
import com.welsato.h.model_practice.proto.`Model_Practice$Practice` as Practice
import com.welsato.h.practice.proto.`PB_Practice$GetDailyQuizHistoryReq` as GetDailyQuizHistoryReq
import com.welsato.h.service.proto.Pb_In_Service
import app.core.rpc.ext.awaitResult

class DailyQuizHistoryRepository : PagedDataSource<Practice> {

    override suspend fun refresh(cursor: Long): RefreshState<Practice> {
        val req = GetDailyQuizHistoryReq()
        req.offset = cursor
        val rpcResult = Pb_In_Service.dailyQuizHistoryRxJava(req).awaitResult()
        return if (rpcResult.isSuccess()) {
            val list = ArrayList<Practice>()
            // A null response value or null history leaves the list empty, but the state is still
            // SUCCESS.
            rpcResult.value?.history?.forEach {
                list.add(it)
            }
            RefreshState(
                RefreshPageState.SUCCESS, list,
                rpcResult.value?.offset, rpcResult.value?.hasMore
            )
        } else {
            RefreshState(
                RefreshPageState.ERROR
            )
        }
    }

    /**
     * Mirrors refresh step for step and differs only in wrapping the result in LoadMoreState with
     * LoadMoreBottomState.
     */
    override suspend fun loadMore(cursor: Long): LoadMoreState<Practice> {
        val req = GetDailyQuizHistoryReq()
        req.offset = cursor
        val rpcResult = Pb_In_Service.dailyQuizHistoryRxJava(req).awaitResult()
        return if (rpcResult.isSuccess()) {
            val list = ArrayList<Practice>()
            rpcResult.value?.history?.forEach {
                list.add(it)
            }
            LoadMoreState(
                LoadMoreBottomState.SUCCESS, list,
                rpcResult.value?.offset, rpcResult.value?.hasMore
            )
        } else {
            LoadMoreState(
                LoadMoreBottomState.ERROR
            )
        }
    }

}
