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

import app.support.report.EventReporter

/**
 * Pages PDFs of one group, 20 per request. With a null groupId both calls return null without
 * sending a request.
 */
class PdfChapterRepository(
    private val groupId: Long?
) : PagedDataSource<PdfEntity> {

    override suspend fun refresh(startKey: Long): RefreshState<PdfEntity>? {
        groupId ?: return null

        val request = `PB_PDF$GetPDFListReq`().apply {
            this.groupId = this@PdfChapterRepository.groupId
            this.pagingInfo = `PB_PDF$PagingInfo`().apply {
                this.offset = startKey
                this.pageCount = 20L
            }
        }

        val response = EventReporter.await(Pb_In_Service.getPDFListRxJava(request))

        return if (response.isSuccess()) {
            val list = mutableListOf<PdfEntity>()
            // A null body or list still yields SUCCESS with an empty list, and hasMore and
            // pagingOffset are then null.
            response.value?.pdfList?.forEach {
                list.add(it.toPdfEntity())
            }
            RefreshState(pageState = RefreshPageState.SUCCESS, hasMore = response.value?.hasMore, pagingOffset = response.value?.offset, data = list)
        } else {
            // An error carries no data, hasMore or offset.
            RefreshState(pageState = RefreshPageState.ERROR)
        }
    }

    /**
     * Sends the same request as refresh; only the result state type differs.
     */
    override suspend fun loadMore(startKey: Long): LoadMoreState<PdfEntity>? {
        groupId ?: return null

        val request = `PB_PDF$GetPDFListReq`().apply {
            this.groupId = this@PdfChapterRepository.groupId
            this.pagingInfo = `PB_PDF$PagingInfo`().apply {
                this.offset = startKey
                this.pageCount = 20L
            }
        }

        val response = EventReporter.await(Pb_In_Service.getPDFListRxJava(request))

        return if (response.isSuccess()) {
            val list = mutableListOf<PdfEntity>()
            response.value?.pdfList?.forEach {
                list.add(it.toPdfEntity())
            }
            LoadMoreState(bottomState = LoadMoreBottomState.SUCCESS, hasMore = response.value?.hasMore, pagingOffset = response.value?.offset, data = list)
        } else {
            LoadMoreState(bottomState = LoadMoreBottomState.ERROR)
        }
    }
}
