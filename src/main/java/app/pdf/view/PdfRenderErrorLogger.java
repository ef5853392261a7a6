/*
 * Error consumer for page renders: it logs "pdf render failed!" with the Throwable's message, and
 * the page's LiveData gets no value.
 */
package app.pdf.view;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

public final class PdfRenderErrorLogger<T> implements Consumer {
   public static final PdfRenderErrorLogger INSTANCE = new PdfRenderErrorLogger<>();

   @Override
   public final void accept(Object o) {
      Throwable error = (Throwable)o;
      StringBuilder message = new StringBuilder();
      message.append("pdf render failed! ");
      message.append(error.getMessage());
      Logger.i(message.toString());
   }
}
