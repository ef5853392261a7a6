package app.pdf.share;

import java.io.File;

/**
 * Source for the share's local image file. Created only after the provider has checked that the
 * file exists.
 */
public final class PdfFileOnSubscribe<T> implements k2.a.h<File> {
   public final PdfShareData pdfData;

   @Override
   public final void a(k2.a.g<File> emitter) {
      File file = this.pdfData.imageFile;
      k2.a.r.e.e.c.a<File> createEmitter = (k2.a.r.e.e.c.a<File>)emitter;
      createEmitter.a(file);
      createEmitter.a();
   }

   public PdfFileOnSubscribe(PdfShareData pdfData) {
      this.pdfData = pdfData;
   }
}
