/*
 * A Drawable that paints one solid rectangle in the given color. Alpha and color-filter changes go
 * to its Paint and request a redraw.
 */
package app.region;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Fills the picture's area with one color while its tiles are not decoded yet.
 */
public final class PlaceHolderBitmap extends Drawable {
    private final Paint paint = new Paint();
    private final RectF imageRect;

    public PlaceHolderBitmap(int color, RectF imageRect) {
        this.paint.setColor(color);
        // The rect is copied, so later changes to the caller's RectF do not move or resize the
        // fill.
        this.imageRect = new RectF(imageRect);
    }

    @Override
    public void draw(Canvas canvas) {
        // Uses the drawable's bounds when they are set; when they are empty, it falls back to
        // imageRect in that rect's own coordinates.
        canvas.drawRect(getBounds().isEmpty() ? imageRect : new RectF(getBounds()), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        // Rounds to the nearest pixel, so a width of 100.5 gives 101.
        return Math.round(imageRect.width());
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round(imageRect.height());
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
