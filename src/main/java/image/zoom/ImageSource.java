package image.zoom;

import java.io.InputStream;

/**
 * Where a TouchTileImageView reads its image from. open() may be called several times (once for
 * the orientation, once per decoder) and must give a fresh stream each time, or null when the
 * image can't be read; release() is called when the view no longer needs the source.
 */
public abstract class ImageSource {
    public abstract InputStream open();

    public abstract void release();
}
