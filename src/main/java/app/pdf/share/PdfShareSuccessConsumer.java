/*
 * Turns the zipped URL-and-file Pair into share content. A null URL reports failure. Otherwise the
 * URL becomes the share text, except on WhatsApp and Telegram where the text stays null, and the
 * file, when present, becomes a file Uri.
 */
package app.pdf.share;

import android.net.Uri;

import com.welsato.h.share.proto.PB_Share$SharePDFReq;
import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import app.share2.ShareContent;

import java.io.File;
import kotlin.Pair;
import io.reactivex.functions.Consumer;

public final class PdfShareSuccessConsumer<T> implements Consumer {
   public final OnShareDataCallback callback;
   public final ShareChannel channel;

   public PdfShareSuccessConsumer(PB_Share$SharePDFReq req, OnShareDataCallback callback, ShareChannel channel) {
      this.callback = callback;
      this.channel = channel;
   }

   @Override
   public void accept(Object o) {
      Pair pair = (Pair)o;
      if (pair.getFirst() != null) {
         OnShareDataCallback callback = this.callback;
         ShareChannel channel = this.channel;
         String text = null;
         // For example, COPY_LINK shares the URL as text, while TELEGRAM gets null text; in both
         // cases the URL is still passed as the fourth ShareContent argument.
         switch(channel) {
         case WHATSAPP:
         case TELEGRAM:
            break;
         default:
            String url = (String)pair.getFirst();
            text = url;
         }

         File file = (File)pair.getSecond();
         Uri uri;
         if (file != null) {
            uri = Uri.fromFile(file);
         } else {
            uri = null;
         }

         callback.onRequestSuccess(new ShareContent(text, (String)null, uri, (String)pair.getFirst(), (java.util.Map<String, String>)null, 18));
      } else {
         this.callback.onRequestFail();
      }

   }
}
