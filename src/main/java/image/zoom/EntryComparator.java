package image.zoom;

import java.util.Comparator;

/**
 * Ranks the drawables of a zoomable view's tile state sharpest first (most pixels); the
 * sharpest one gives the base matrix and is drawn last, on top.
 */
public final class EntryComparator implements Comparator<DrawableEntry> {
    public final TileState tileState;

    public EntryComparator(TileState tileState) {
        this.tileState = tileState;
    }

    @Override
    public int compare(DrawableEntry first, DrawableEntry second) {
        return Long.compare(second.getPixelCount(), first.getPixelCount());
    }
}
