package image.zoom;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.region.PlaceHolderBitmap;
import app.region.TileBitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * What the zoomable view draws, bottom to top: the placeholder colour, the added whole-picture
 * drawables (least sharp first) and the tiled large picture, plus the decoding flags that are
 * copied onto each new tiled drawable.
 */
public final class TileState {
    public TileBitmap<PlaceHolderBitmap> placeholder;
    /** Sorted by {@link EntryComparator}: sharpest first. */
    public final List<DrawableEntry> entries = new ArrayList<>();
    public TileHolder holder;
    public boolean debug;
    public boolean useInBitmap;
    public boolean useLruCache;
    public boolean usePrefetch;

    /** The scale of every layer: image units per drawable pixel. */
    public List<Float> getScales() {
        List<Float> scales = new ArrayList<>();
        for (DrawableEntry entry : entries) {
            scales.add(entry.getScale());
        }
        if (holder != null) {
            scales.add(holder.getScale());
        }
        return scales;
    }

    /** The added whole-picture drawables, in rank order. */
    public List<Drawable> getDrawables() {
        List<Drawable> drawables = new ArrayList<>();
        for (DrawableEntry entry : entries) {
            drawables.add(entry.tile.drawable);
        }
        return drawables;
    }

    /** Releases the tiled picture. */
    public void clearAll() {
        if (holder != null) {
            holder.release();
            holder = null;
        }
    }

    /**
     * Draws every layer inside imageRect under currentMatrix (image units to view pixels). The
     * tiled picture decodes only what lies in visibleRect, or in viewRect when that is null.
     */
    public void draw(Canvas canvas, RectF imageRect, RectF viewRect, RectF visibleRect, Matrix currentMatrix) {
        int save = canvas.save();
        canvas.concat(currentMatrix);
        canvas.clipRect(imageRect);
        if (placeholder != null) {
            placeholder.setBounds(Math.round(imageRect.left), Math.round(imageRect.top),
                    Math.round(imageRect.right), Math.round(imageRect.bottom));
            placeholder.draw(canvas);
        }
        for (int i = entries.size() - 1; i >= 0; i--) {
            DrawableEntry entry = entries.get(i);
            drawLayer(canvas, entry.tile, entry.matrix);
        }
        if (holder != null) {
            holder.updateViewport(currentMatrix, visibleRect != null ? visibleRect : viewRect);
            drawLayer(canvas, holder.tileBitmap, holder.matrix);
        }
        canvas.restoreToCount(save);
    }

    private static void drawLayer(Canvas canvas, TileBitmap<?> tile, Matrix matrix) {
        int save = canvas.save();
        canvas.concat(matrix);
        tile.setBounds(0, 0, tile.getIntrinsicWidth(), tile.getIntrinsicHeight());
        tile.draw(canvas);
        canvas.restoreToCount(save);
    }
}
