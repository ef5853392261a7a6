/*
 * Forwards a click on a chapter row to the row item's optional onClick callback.
 */
package app.document.chapter;

import android.view.View;

import com.fenrozo.business.document.chapter.PdfChapterViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChapterClickListener implements View.OnClickListener {
   public final PdfChapterViewItem item;

   public ChapterClickListener(PdfChapterViewItem item) {
      this.item = item;
   }

   @Override
   public final void onClick(View it) {
      Function0<Unit> onClick = this.item.getOnClick();
      // getOnClick may return null, and then the click does nothing.
      if (onClick != null) {
         onClick.invoke();
      }
   }
}
