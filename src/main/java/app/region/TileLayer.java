package app.region;

import android.graphics.Bitmap;

import androidx.collection.ArrayMap;

/**
 * The decoded tiles of one sample size that are drawn, keyed by tile.
 */
public final class TileLayer {
    public final int sampleSize;
    public final ArrayMap<Tile, Bitmap> tiles = new ArrayMap<>();

    public TileLayer(int sampleSize) {
        this.sampleSize = sampleSize;
    }
}
