/*
 * Error handler for the zipped URL-and-file share request. The Throwable is cast but not
 * inspected, and every error is reported to the callback as onRequestFail; only the callback is
 * kept.
 */
package app.pdf.share;

import com.welsato.h.share.proto.PB_Share$SharePDFReq;
import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;
import io.reactivex.functions.Consumer;

public final class PdfShareErrorConsumer<T> implements Consumer {
   public final OnShareDataCallback callback;

   public PdfShareErrorConsumer(PB_Share$SharePDFReq req, OnShareDataCallback callback, ShareChannel channel) {
      this.callback = callback;
   }

   @Override
   public void accept(Object o) {
      Throwable error = (Throwable)o;
      this.callback.onRequestFail();
   }
}
