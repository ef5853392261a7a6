/*
 * Builds text-only share content, with no file Uri, from the URL the server returned; a null URL
 * reports failure. The text depends on the channel: none for WhatsApp, the PdfShareData link for
 * COPY_LINK, and the server URL for every other channel.
 */
package app.pdf.share;

import android.net.Uri;

import com.welsato.h.share.proto.PB_Share$SharePDFReq;
import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import app.share2.ShareContent;
import io.reactivex.functions.Consumer;

public final class PdfShareTextConsumer<T> implements Consumer {
   public final OnShareDataCallback callback;
   public final PdfShareData data;
   public final ShareChannel channel;

   public PdfShareTextConsumer(PB_Share$SharePDFReq req, OnShareDataCallback callback, ShareChannel channel, PdfShareData data) {
      this.callback = callback;
      this.channel = channel;
      this.data = data;
   }

   @Override
   public void accept(Object o) {
      String url = (String)o;
      OnShareDataCallback callback = this.callback;
      if (url != null) {
         ShareChannel channel = this.channel;
         String text = null;
         switch(channel) {
         case WHATSAPP:
            break;
         case COPY_LINK:
            String link = this.data.link;
            text = link;
            break;
         default:
            text = url;
         }

         // The server URL goes in as the fourth argument on every channel, so WhatsApp content
         // still carries it even though its text is null.
         callback.onRequestSuccess(new ShareContent(text, (String)null, (Uri)null, url, (java.util.Map<String, String>)null, 22));
      } else {
         callback.onRequestFail();
      }

   }
}
