/*
 * Exposes a BitmapRegionDecoder as a TileSource through one final field.
 */
package app.region;

import android.graphics.BitmapRegionDecoder;

public class RegionDecoder extends TileSource {
    public final BitmapRegionDecoder decoder;

    public RegionDecoder(BitmapRegionDecoder decoder2) {
        this.decoder = decoder2;
    }
}
