/*
 * Share parameters for one PDF. The server-side PDF id is kept here; the link and image file go to
 * the ShareParams base, along with two null strings and event params tagged with the pdf scene.
 */
package app.pdf.share;

import app.share2.ShareParams;
import tracking.page.EventParams;

import java.io.File;

public final class PdfShareData extends ShareParams {
   public final long pdfId;

   public PdfShareData(long pdfId, String link, File imageFile) {
      super((String)null, (String)null, createEventParams(), link, imageFile, 3);
      this.pdfId = pdfId;
   }

   // Event params that tag the share with the "pdf" scene
   private static EventParams createEventParams() {
      EventParams params = new EventParams();
      params.values.put("scene", "pdf");
      return params;
   }
}
