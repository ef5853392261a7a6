/*
 * Bitmap-backed drawable that allocates its own bitmap at the given size and config, puts its
 * bounds at the origin at that size, and fills it with the placeholder color. It also keeps a
 * baseline value that the spans use for vertical alignment.
 */
package app.span;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import latex.atom.platform.AppContext;

public class BaselineBitmapDrawable extends BitmapDrawable {
    public final int baseline;
    public final int height;
    public final int width;

    public BaselineBitmapDrawable(Resources resources, int width, int height, int baseline, Bitmap.Config config) {
        super(resources, Bitmap.createBitmap(width, height, config));
        this.width = width;
        this.height = height;
        this.baseline = baseline;
        setBounds(0, 0, this.width, this.height);
        // clearBitmap is overridable, and SimpleBitmapDrawable overrides it with an empty body, so
        // its bitmap gets no placeholder fill here.
        clearBitmap();
    }

    public void clearBitmap() {
        getBitmap().eraseColor(AppContext.instance.getPlaceholderColor());
    }
}
