/*
 * Hands the decoders and EXIF rotation produced by a LoadImageTask to its view's setTiles on the
 * UI thread, along with the image rect that the load started with.
 */
package image.zoom;

import java.util.List;

public class DecodeResultTask implements Runnable {
    public final LoadImageTask task;
    public final List tiles;
    public final int rotation;

    public DecodeResultTask(final LoadImageTask task, final List tiles, final int rotation) {
        this.task = task;
        this.tiles = tiles;
        this.rotation = rotation;
    }

    public void run() {
        this.task.view.setTiles(this.task.imageRect, tiles, this.rotation);
    }
}
