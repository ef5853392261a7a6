package app.region;

import android.graphics.BitmapRegionDecoder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Makes the region decoder a large picture's tiles are decoded with; {@link #DEFAULT} reads the
 * stream with the platform's {@link BitmapRegionDecoder}.
 */
public class PictureRegionDecoderFactory {
    public static final PictureRegionDecoderFactory DEFAULT = new PictureRegionDecoderFactory();

    public RegionDecoder createRegionDecoder(InputStream stream) throws IOException {
        return new RegionDecoder(BitmapRegionDecoder.newInstance(stream, false));
    }
}
