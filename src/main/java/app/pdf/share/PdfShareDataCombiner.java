package app.pdf.share;

import java.io.File;

/**
 * Stateless, so one shared INSTANCE serves every request.
 */
public final class PdfShareDataCombiner<T1, T2, R> implements k2.a.q.b {
   public static final PdfShareDataCombiner INSTANCE = new PdfShareDataCombiner<>();

   @Override
   public Object a(Object first, Object second) {
      String url = (String)first;
      File file = (File)second;
      // The pair holds the URL first and the file second.
      return new l2.i<>(url, file);
   }
}
