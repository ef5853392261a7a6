/*
 * Decides whether a bitmap is one solid color by comparing each pixel row with a row filled with a
 * reference color, and logs an error when it is.
 */
package app.webview.blank;

import android.graphics.Bitmap;

import npth.util.NpthUtils;

import java.util.Arrays;

public class PixelBlankDetector {
  public int expectedColor;

  public PixelBlankDetector(int color) {
    expectedColor = color;
  }

  public boolean isBlank(Bitmap bitmap) {
    if (bitmap == null) {
      return true;
    }
    final int width = bitmap.getWidth();
    final int height = bitmap.getHeight();
    if (width > 0 && height > 0) {
      int color = expectedColor;
      // Zero means no color was given, so the top-left pixel becomes the reference.
      if (expectedColor == 0) {
        color = bitmap.getPixel(0, 0);
      }
      int[] white = new int[width];
      Arrays.fill(white, color);
      int[] line = new int[width];
      //逐行检查颜色
      boolean blank = true;
      // The loop stops at the first row that differs from the reference row.
      for (int i = 0; i < height; i++) {
        bitmap.getPixels(line, 0, width, 0, i, width, 1);
        if (!Arrays.equals(white, line)) {
          blank = false;
          break;
        }
      }
      if (blank) {
        new StringBuilder("PixBlankDetector detect white screen , color : ").append(Integer.toHexString(color)).toString();
        NpthUtils.logError("PixBlankDetector");
      }
      return blank;
    }
    // Zero width or height counts as not blank, unlike a null bitmap.
    return false;
  }

}
