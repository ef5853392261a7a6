/*
 * For each SubmitPageSearchResp, passes its result to PageSearchStatusChecker.checkStatus. A
 * status of 500 makes that call throw, and the exception then leaves accept.
 */
package app.bitmap;

import com.welsato.h.item.proto.PB_Item$SubmitPageSearchResp;
import io.reactivex.functions.Consumer;

public final class PageSearchResultConsumer<T> implements Consumer {
    public final PageSearchStatusChecker checker;

    public PageSearchResultConsumer(PageSearchStatusChecker checker) {
        this.checker = checker;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        this.checker.checkStatus(((PB_Item$SubmitPageSearchResp) obj).result);
    }
}
