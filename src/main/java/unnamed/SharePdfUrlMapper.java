/*
 * RxJava mapper that reads the url field from a share-PDF response; FIRST and SECOND are identical
 * shared instances for kinds 0 and 1.
 */
package unnamed;

import com.welsato.h.share.proto.PB_Share$SharePDFResp;
import io.reactivex.functions.Function;

public final class SharePdfUrlMapper<T, R> implements Function<T, R> {
    public static final SharePdfUrlMapper FIRST = new SharePdfUrlMapper(0);
    public static final SharePdfUrlMapper SECOND = new SharePdfUrlMapper(1);
    public final int kind;

    public SharePdfUrlMapper(int i) {
        this.kind = i;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // A null response makes the field read throw NullPointerException.
                return ((PB_Share$SharePDFResp) obj).url;
            }
            throw null;
        }
        return ((PB_Share$SharePDFResp) obj).url;
    }
}
