package library.booklist.data;

import com.welsato.h.library.proto.PB_Library$ScanPopularBooksResp;
import com.welsato.h.pdf.proto.PB_PDF$GetJalraViaResp;

import k2.a.q.b;

import l2.i;

/**
 * Pairs the book-list response (first) with the PDF-group response (second) for fetchBookList.
 */
public final class ResponseCombiner<T1, T2, R> implements b {
    public static final ResponseCombiner INSTANCE = new ResponseCombiner<>();

    @Override
    public Object a(Object first, Object second) {
        // The casts depend on the argument order used in fetchBookList; swapping it fails here.
        PB_Library$ScanPopularBooksResp booksResp = (PB_Library$ScanPopularBooksResp) first;
        PB_PDF$GetJalraViaResp jalraViaResp = (PB_PDF$GetJalraViaResp) second;
        return new i<>(booksResp, jalraViaResp);
    }
}
