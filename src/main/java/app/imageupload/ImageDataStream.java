/*
 * A ByteArrayInputStream whose read position can be set directly, so the buffer reader can serve
 * reads at any offset; close releases the array.
 */
package app.imageupload;

import java.io.ByteArrayInputStream;

public final class ImageDataStream
        extends ByteArrayInputStream {
    public final void seekTo(int offset) {
        if (offset < 0 || offset > this.count) {
            throw new IndexOutOfBoundsException(offset + ":" + this.count);
        }
        this.pos = offset;
    }

    @Override
    public void close() {
        this.buf = null;
        this.count = 0;
    }

    public ImageDataStream(byte[] buffer) {
        super(buffer);
    }
}
