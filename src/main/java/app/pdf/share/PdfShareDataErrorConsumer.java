/*
 * Error handler for the link-only share request: any error becomes an onRequestFail call on the
 * callback. Only the callback is kept; the request, channel and data arguments are unused.
 */
package app.pdf.share;

import com.welsato.h.share.proto.PB_Share$SharePDFReq;
import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;
import io.reactivex.functions.Consumer;

public final class PdfShareDataErrorConsumer<T> implements Consumer {
   public final OnShareDataCallback callback;

   public PdfShareDataErrorConsumer(PB_Share$SharePDFReq req, OnShareDataCallback callback, ShareChannel channel, PdfShareData data) {
      this.callback = callback;
   }

   @Override
   public void accept(Object o) {
      this.callback.onRequestFail();
   }
}
