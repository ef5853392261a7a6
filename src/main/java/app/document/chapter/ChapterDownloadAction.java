/*
 * Zero-argument callback bound to one chapter row: invoking it asks the observer's fragment to
 * open the detail page for the captured PDF entity, then returns Unit.
 */
package app.document.chapter;

import app.pdf.data.PdfEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChapterDownloadAction extends Lambda implements Function0 {
   public final PdfEntity $pdfInfo;
   public final ChapterListObserver observer;

   @Override
   public Object invoke() {
      this.observer.fragment.openPdfDetail(this.$pdfInfo);
      return Unit.INSTANCE;
   }

   public ChapterDownloadAction(PdfEntity pdfInfo, ChapterListObserver observer, List items) {
      // Arity 0 matches Function0, since the row invokes the callback with no arguments.
      super(0);
      this.$pdfInfo = pdfInfo;
      this.observer = observer;
   }
}
