/*
 * Zip function that joins the share URL string and the local file into a Pair, URL first, which
 * PdfShareSuccessConsumer unpacks in that order.
 */
package app.pdf.share;

import java.io.File;
import kotlin.Pair;
import io.reactivex.functions.BiFunction;

public final class PdfShareDataCombiner<T1, T2, R> implements BiFunction {
   public static final PdfShareDataCombiner INSTANCE = new PdfShareDataCombiner<>();

   @Override
   public Object apply(Object first, Object second) {
      String url = (String)first;
      File file = (File)second;
      return new Pair<>(url, file);
   }
}
