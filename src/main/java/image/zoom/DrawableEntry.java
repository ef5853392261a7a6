package image.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.region.TileBitmap;

/**
 * One whole-picture drawable added to the zoomable view (a preview or a lower-resolution copy),
 * with the matrix that places it in the image rect: stretched over it, or for
 * {@link DisplayMode#CENTER} fitted inside it and centred.
 */
public final class DrawableEntry {
    public final TileBitmap<Drawable> tile;
    public final Matrix matrix = new Matrix();
    public final DisplayMode displayMode;

    public DrawableEntry(Drawable drawable, TouchTileImageView view, RectF imageRect, DisplayMode displayMode) {
        this.tile = new TileBitmap<>(drawable);
        this.tile.setCallback(view);
        this.displayMode = displayMode;
        RectF drawableRect = new RectF(0f, 0f, Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()));
        Matrix.ScaleToFit fit = displayMode == DisplayMode.CENTER ? Matrix.ScaleToFit.CENTER : Matrix.ScaleToFit.FILL;
        this.matrix.setRectToRect(drawableRect, imageRect, fit);
    }

    /** How many image units one pixel of the drawable covers. */
    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** Pixels of the drawable, used to rank entries by sharpness. */
    public long getPixelCount() {
        return (long) tile.drawable.getIntrinsicWidth() * tile.drawable.getIntrinsicHeight();
    }
}
