/*
 * Runs on a pool thread and turns an ImageSource into region decoders for the view. It opens the
 * source once only to read the EXIF orientation. It then opens the source once more, or twice when
 * the view has multi-thread decoding on, and builds one decoder per stream with the view's
 * factory. If every open succeeded and the first decoder reports a positive size, the decoders and
 * rotation are posted to the view's thread as a DecodeResultTask; otherwise every decoder built is
 * recycled. The source's release runs last, whatever happened.
 */
package image.zoom;

import android.graphics.RectF;

import app.region.RegionDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import androidx.exifinterface.media.ExifInterface;

public class LoadImageTask implements Runnable {
    public final TouchTileImageView view;
    public final ImageSource source;
    public final RectF imageRect;

    public LoadImageTask(final TouchTileImageView view, final ImageSource source, final RectF imageRect) {
        this.view = view;
        this.source = source;
        this.imageRect = imageRect;
    }

    public void run() {
        InputStream stream = this.source.open();
        if (stream != null) {
            int rotation;

            try {
                int orientation = new ExifInterface(stream).getAttributeInt("Orientation", 1);
                // Map the EXIF orientation tag to a clockwise rotation in degrees.
                switch (orientation) {
                    case 6:
                        rotation = 90;
                        break;
                    case 3:
                        rotation = 180;
                        break;
                    case 8:
                        rotation = 270;
                        break;
                    // This covers 1 and the mirrored values 2, 4, 5 and 7, which get no rotation
                    // and no flip here.
                    default:
                        rotation = 0;
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
                rotation = 0;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                rotation = 0;
            } finally {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            List tiles = new ArrayList<>();
            int count = this.view.multiThreadDecode ? 2 : 1;
            boolean allOpened = true;

            for (int i = 0; i < count; ++i) {
                stream = this.source.open();
                if (stream == null) {
                    allOpened = false;
                    break;
                }

                try {
                    // A decoder that fails is only logged and skipped, so tiles may hold fewer
                    // than count decoders without cancelling the load.
                    tiles.add(this.view.pictureRegionDecoderFactory.createRegionDecoder(stream));
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            // Only the first decoder's size is checked, and a zero width or height counts as a
            // failed load.
            if (allOpened && tiles.size() > 0 && ((RegionDecoder) tiles.get(0)).decoder.getWidth() > 0
                    && ((RegionDecoder) tiles.get(0)).decoder.getHeight() > 0) {
                this.view.post(new DecodeResultTask(this, tiles, rotation));
            } else {
                for (Object tile : tiles) {
                    ((RegionDecoder) tile).decoder.recycle();
                }
            }
        }

        this.source.release();
    }
}
