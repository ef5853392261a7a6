package app.bitmap;

import com.welsato.h.item.proto.PB_Item$SubmitItemSearchResp;
import app.search.EventReporter;

public final class SearchResultReporter<T> implements k2.a.q.d {
    public static final SearchResultReporter INSTANCE = new SearchResultReporter<>();

    @Override // k2.a.q.d
    public void a(Object obj) throws Exception {
        // result is passed on as it is, so it is null when the response carries none.
        EventReporter.report(((PB_Item$SubmitItemSearchResp) obj).result);
    }
}
