/*
 * Observable source that emits the image file of one PdfShareData and then completes.
 * PdfShareDataProvider creates it only when that file exists, and zips its single item with the
 * server's share link.
 */
package app.pdf.share;

import java.io.File;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class PdfFileOnSubscribe<T> implements ObservableOnSubscribe<File> {
   public final PdfShareData pdfData;

   @Override
   public final void subscribe(ObservableEmitter<File> emitter) {
      File file = this.pdfData.imageFile;
      ObservableEmitter<File> createEmitter = (ObservableEmitter<File>)emitter;
      createEmitter.onNext(file);
      createEmitter.onComplete();
   }

   public PdfFileOnSubscribe(PdfShareData pdfData) {
      this.pdfData = pdfData;
   }
}
