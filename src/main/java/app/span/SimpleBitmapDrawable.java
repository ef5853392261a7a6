/*
 * BaselineBitmapDrawable taking float sizes, truncated to int, that uses ARGB_4444 and skips the
 * placeholder fill.
 */
package app.span;

import android.content.res.Resources;
import android.graphics.Bitmap;

public final class SimpleBitmapDrawable extends BaselineBitmapDrawable {
    @Override
    public void clearBitmap() {
    }

    public SimpleBitmapDrawable(Resources resources, float width, float height, int baseline) {
        super(resources, (int) width, (int) height, baseline, Bitmap.Config.ARGB_4444);
    }
}
