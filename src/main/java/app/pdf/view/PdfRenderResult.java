/*
 * Value holder for one rendered page: its index, the document Uri as a string, the bitmap, and the
 * bitmap's pixel height and width. equals and hashCode cover all five fields, comparing the bitmap
 * through its own equals and hashCode.
 */
package app.pdf.view;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class PdfRenderResult {
   public final Bitmap bitmap;
   public final int height;
   public final int index;
   public final String url;
   public final int width;

   /**
    * The constructor takes height before width, the order renderPage passes them in.
    */
   public PdfRenderResult(int index, String url, Bitmap bitmap, int height, int width) {
      this.index = index;
      this.url = url;
      this.bitmap = bitmap;
      this.height = height;
      this.width = width;
   }

   @Override
   public boolean equals(Object other) {
      boolean equal;
      if (this != other) {
         label40: {
            if (other instanceof PdfRenderResult) {
               PdfRenderResult result = (PdfRenderResult)other;
               if (this.index == result.index && Intrinsics.areEqual(this.url, result.url) && Intrinsics.areEqual(this.bitmap, result.bitmap) && this.height == result.height && this.width == result.width) {
                  break label40;
               }
            }

            equal = false;
            return equal;
         }
      }

      equal = true;
      return equal;
   }

   @Override
   public int hashCode() {
      int indexHash = Integer.hashCode(this.index);
      String url = this.url;
      int bitmapHash = 0;
      int hash;
      if (url != null) {
         hash = url.hashCode();
      } else {
         hash = 0;
      }

      // The hash folds the fields in order as (((index*31 + url)*31 + bitmap)*31 + height)*31 +
      // width, with 0 for a null url or bitmap and int overflow wrapping. For example, index 0, a
      // null url and bitmap, height 2 and width 1 give 63.
      hash = (indexHash * 31 + hash) * 31;
      Bitmap bitmap = this.bitmap;
      if (bitmap != null) {
         bitmapHash = bitmap.hashCode();
      }

      return ((hash + bitmapHash) * 31 + Integer.hashCode(this.height)) * 31 + Integer.hashCode(this.width);
   }

   @Override
   public String toString() {
      // The text labels the value PdfResult rather than using the class name.
      StringBuilder builder = new StringBuilder();
      builder.append("PdfResult(index=");
      builder.append(this.index);
      builder.append(", url=");
      builder.append(this.url);
      builder.append(", bitmap=");
      builder.append(this.bitmap);
      builder.append(", height=");
      builder.append(this.height);
      builder.append(", width=");
      builder.append(this.width);
      builder.append(")");
      return builder.toString();
   }
}
