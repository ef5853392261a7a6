/*
 * LRU cache of rendered pages keyed by page index, with each entry counting as one toward maxSize.
 * Entries dropped by the size limit or by evictAll have their bitmaps recycled. remove does not
 * recycle, because PdfPageLoader shows removed results again.
 */
package app.pdf.view;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.bytedance.common.utility.Logger;

public final class BitmapLruCache extends LruCache<Integer, PdfRenderResult> {
   @Override
   public void entryRemoved(boolean evicted, Integer key, PdfRenderResult oldValue, PdfRenderResult newValue) {
      super.entryRemoved(evicted, key, oldValue, newValue);
      if (evicted) {
         if (oldValue != null) {
            Bitmap bitmap = oldValue.bitmap;
            if (bitmap != null) {
               bitmap.recycle();
            }
         }

         Logger.i("BitmapLruCache", "entryRemoved");
      }

   }

   public BitmapLruCache(int maxSize) {
      super(maxSize);
   }
}
