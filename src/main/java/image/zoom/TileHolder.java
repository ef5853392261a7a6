package image.zoom;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import app.region.Tile;
import app.region.TileBitmap;
import app.region.TileDrawable;
import app.region.TileLayer;
import app.region.TileSource;
import app.region.Viewport;

import java.util.ArrayList;
import java.util.concurrent.Future;

/**
 * Holds the tiled drawable of a large picture for the zoomable view: its decoder threads, the
 * matrix that places the picture in the view's image rect, and, before each draw, the part of the
 * picture on screen with the sample size for the current zoom.
 */
public final class TileHolder {
    /** Edge of a tile in decoded pixels. */
    public static final int TILE_SIZE = 512;

    public final TileBitmap<TileDrawable> tileBitmap;
    /** Maps the drawable's pixels onto the image rect. */
    public final Matrix matrix = new Matrix();

    public TileHolder(TileDrawable drawable, TouchTileImageView view, RectF imageRect) {
        this.tileBitmap = new TileBitmap<>(drawable);
        this.tileBitmap.setCallback(view);
        RectF drawableRect = new RectF(0f, 0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        this.matrix.setRectToRect(drawableRect, imageRect, Matrix.ScaleToFit.FILL);
        drawable.tileSize = TILE_SIZE;
        drawable.tileCache = drawable.new TileCache(drawable.computeCacheSize());
        drawable.pendingFutures = new ArrayList<>();
        for (TileSource source : drawable.sources) {
            drawable.pendingFutures.add(drawable.executor.submit(drawable.new TileDecoder(source)));
        }
    }

    /** How many image units one pixel of the drawable covers. */
    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /**
     * Works out which source pixels the visible rect of the view shows under currentMatrix, and
     * at which power-of-two sample size, and hands both to the drawable. A new sample size makes
     * the old tiles the placeholder layer.
     */
    public void updateViewport(Matrix currentMatrix, RectF visibleRect) {
        TileDrawable drawable = tileBitmap.drawable;
        Matrix sourceToView = new Matrix();
        if (drawable.rotated) {
            sourceToView.set(drawable.rotationMatrix);
        }
        sourceToView.postConcat(matrix);
        sourceToView.postConcat(currentMatrix);
        Matrix viewToSource = new Matrix();
        if (!sourceToView.invert(viewToSource)) {
            return;
        }
        RectF visible = new RectF(visibleRect);
        viewToSource.mapRect(visible);
        if (!visible.intersect(0f, 0f, drawable.sourceWidth, drawable.sourceHeight)) {
            visible.setEmpty();
        }

        float[] values = new float[9];
        sourceToView.getValues(values);
        float scale = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        int sampleSize = 1;
        while (scale > 0f && sampleSize * 2 <= 1f / scale) {
            sampleSize *= 2;
        }
        int grid = drawable.tileSize * sampleSize;
        int left = (int) Math.floor(visible.left / grid) * grid;
        int top = (int) Math.floor(visible.top / grid) * grid;
        int right = (int) Math.ceil(visible.right);
        int bottom = (int) Math.ceil(visible.bottom);
        if (visible.isEmpty()) {
            right = left;
            bottom = top;
        }

        if (drawable.viewBounds.width() != visibleRect.width() || drawable.viewBounds.height() != visibleRect.height()) {
            drawable.viewBounds.set(visibleRect);
            drawable.tileCache.resize(drawable.computeCacheSize());
        }
        if (drawable.primaryLayer == null) {
            drawable.primaryLayer = new TileLayer(sampleSize);
        } else if (drawable.primaryLayer.sampleSize != sampleSize) {
            drawable.clearSecondaryLayer();
            drawable.secondaryLayer = drawable.primaryLayer;
            drawable.primaryLayer = new TileLayer(sampleSize);
        }
        Viewport current = drawable.viewport.get();
        if (current == null || current.left != left || current.top != top || current.right != right
                || current.bottom != bottom || current.sampleSize != sampleSize) {
            drawable.viewport.set(new Viewport(left, top, right, bottom, sampleSize));
        }
    }

    /**
     * Stops the decoder threads and gives back every decoded tile. The drawable draws nothing
     * after this.
     */
    public void release() {
        TileDrawable drawable = tileBitmap.drawable;
        drawable.released = true;
        if (drawable.pendingFutures != null) {
            for (Future<?> future : drawable.pendingFutures) {
                future.cancel(true);
            }
            drawable.pendingFutures = null;
        }
        drawable.clearSecondaryLayer();
        TileLayer primary = drawable.primaryLayer;
        if (primary != null) {
            for (int i = 0; i < primary.tiles.size(); i++) {
                Tile key = primary.tiles.keyAt(i);
                Bitmap value = primary.tiles.valueAt(i);
                drawable.recycleTile(key, value);
            }
            primary.tiles.clear();
        }
        drawable.clearTileCache();
        drawable.clearBitmapPool();
        tileBitmap.setCallback(null);
    }
}
