/*
 * Builds two requests from the same subject, board and grade, one for popular books and one for
 * PDF groups, and runs them together with zip. The caller gets a single Pair holding both
 * responses, or an error if either call fails. The work is subscribed on the network scheduler,
 * and results are delivered on the Android main thread.
 */
package library.booklist.data;

import com.welsato.h.comm_req.proto.PB_CommReq$ScanReq;
import com.welsato.h.library.proto.PB_Library$ScanPopularBooksReq;
import com.welsato.h.library.proto.PB_Library$ScanPopularBooksResp;
import com.welsato.h.pdf.proto.PB_PDF$GetJalraViaReq;
import com.welsato.h.pdf.proto.PB_PDF$GetJalraViaResp;
import com.welsato.h.pdf.proto.PB_PDF$PagingInfo;
import com.welsato.h.service.proto.Pb_In_Service;

import io.reactivex.Observable;

import app.common.result.ExecutorHub;

import kotlin.Pair;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class BookListRepository {
    public final Observable<Pair<PB_Library$ScanPopularBooksResp, PB_PDF$GetJalraViaResp>> fetchBookList(int subject, int board, int grade) {
        PB_Library$ScanPopularBooksReq booksReq = new PB_Library$ScanPopularBooksReq();
        booksReq.subject = subject;
        booksReq.board = board;
        booksReq.grade = grade;
        PB_CommReq$ScanReq scanReq = new PB_CommReq$ScanReq();
        scanReq.cursor = 0L;
        // Cursor 0 with limit 1000 asks for one window from the start. This method never requests
        // a later page.
        scanReq.limit = 1000;
        booksReq.scanReq = scanReq;
        PB_PDF$GetJalraViaReq jalraViaReq = new PB_PDF$GetJalraViaReq();
        jalraViaReq.board = board;
        jalraViaReq.subject = subject;
        // The PDF request names its grade field stuGrade but receives the same grade value.
        jalraViaReq.stuGrade = grade;
        PB_PDF$PagingInfo pagingInfo = new PB_PDF$PagingInfo();
        pagingInfo.offset = 0L;
        // Offset 0 and pageCount 1000 match the single window used by the book request.
        pagingInfo.pageCount = 1000L;
        jalraViaReq.pagingInfo = pagingInfo;
        // Both requests run together; the results arrive on the main thread
        return Observable.zip(Pb_In_Service.scanPopularBooksRxJava(booksReq), Pb_In_Service.getJalraViaRxJava(jalraViaReq), ResponseCombiner.INSTANCE).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread());
    }
}
