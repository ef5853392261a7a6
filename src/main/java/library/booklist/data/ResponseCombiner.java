/*
 * Joins the two zipped responses into one Pair. The casts assume the book response arrives first
 * and the PDF response second, as in the repository's zip call.
 */
package library.booklist.data;

import com.welsato.h.library.proto.PB_Library$ScanPopularBooksResp;
import com.welsato.h.pdf.proto.PB_PDF$GetJalraViaResp;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;

public final class ResponseCombiner<T1, T2, R> implements BiFunction {
    /**
     * The combiner holds no state, so one shared instance serves every zip.
     */
    public static final ResponseCombiner INSTANCE = new ResponseCombiner<>();

    @Override
    public Object apply(Object first, Object second) {
        PB_Library$ScanPopularBooksResp booksResp = (PB_Library$ScanPopularBooksResp) first;
        PB_PDF$GetJalraViaResp jalraViaResp = (PB_PDF$GetJalraViaResp) second;
        return new Pair<>(booksResp, jalraViaResp);
    }
}
