/*
 * Loads pages of PDF entries for one group over RPC, for both the first-page refresh and later
 * load-more requests of a paged list. Both methods send the same request, with offset startKey and
 * a page size of 20, and differ only in the state type that wraps the result. Without a groupId,
 * neither method makes a call, and each returns null.
 */
package app.document.chapter

import com.welsato.h.pdf.proto.`PB_PDF$GetPDFListReq`
import com.welsato.h.pdf.proto.`PB_PDF$PagingInfo`
import com.welsato.h.service.proto.Pb_In_Service

import app.feed.loadstate.LoadMoreBottomState
import app.feed.loadstate.LoadMoreState
import app.feed.loadstate.PagedDataSource
import app.feed.loadstate.RefreshPageState
import app.feed.loadstate.RefreshState

import app.pdf.data.PdfEntity
import app.common.result.convert.toPdfEntity

import app.core.rpc.ext.awaitResult

class PdfChapterRepository(
    private val groupId: Long?
) : PagedDataSource<PdfEntity> {

    override suspend fun refresh(startKey: Long): RefreshState<PdfEntity>? {
        groupId ?: return null

        val request = `PB_PDF$GetPDFListReq`().apply {
            this.groupId = this@PdfChapterRepository.groupId
            this.pagingInfo = `PB_PDF$PagingInfo`().apply {
                // For example, startKey 0 asks for the first 20 entries of the group.
                this.offset = startKey
                this.pageCount = 20L
            }
        }

        val response = Pb_In_Service.getPDFListRxJava(request).awaitResult()

        // On success each proto entry is mapped to PdfEntity; a missing value or pdfList gives an
        // empty list with null offset and hasMore, which are otherwise passed through unchanged
        // for the next page.
        return if (response.isSuccess()) {
            val list = mutableListOf<PdfEntity>()
            response.value?.pdfList?.forEach {
                list.add(it.toPdfEntity())
            }
            RefreshState(RefreshPageState.SUCCESS, list, response.value?.offset, response.value?.hasMore)
        } else {
            // A failed call carries no items, only the ERROR state.
            RefreshState(RefreshPageState.ERROR)
        }
    }

    override suspend fun loadMore(startKey: Long): LoadMoreState<PdfEntity>? {
        groupId ?: return null

        val request = `PB_PDF$GetPDFListReq`().apply {
            this.groupId = this@PdfChapterRepository.groupId
            this.pagingInfo = `PB_PDF$PagingInfo`().apply {
                this.offset = startKey
                this.pageCount = 20L
            }
        }

        val response = Pb_In_Service.getPDFListRxJava(request).awaitResult()

        return if (response.isSuccess()) {
            val list = mutableListOf<PdfEntity>()
            response.value?.pdfList?.forEach {
                list.add(it.toPdfEntity())
            }
            LoadMoreState(LoadMoreBottomState.SUCCESS, list, response.value?.offset, response.value?.hasMore)
        } else {
            LoadMoreState(LoadMoreBottomState.ERROR)
        }
    }
}
