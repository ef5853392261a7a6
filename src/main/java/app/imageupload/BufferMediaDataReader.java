/*
 * Feeds an in-memory byte array to the uploader through the media reader interface. setData loads
 * the bytes and their size, open reports whether there is data, read copies a slice from a given
 * offset, and close drops the buffer.
 */
package app.imageupload;

import com.ss.ttuploader.TTMediaDataReader;

public final class BufferMediaDataReader
        implements TTMediaDataReader {
    public ImageDataStream buffer;
    public long size;

    @Override
    public int close(int fileIndex) {
        try {
            if (this.buffer != null) {
                ImageDataStream imageDataStream = this.buffer;
                if (imageDataStream != null) {
                    imageDataStream.close();
                }
            }
        } finally {
            this.buffer = null;
        }
        return 0;
    }

    // key 0 asks for the size of the data
    @Override
    public long getValue(int fileIndex, int key) {
        if (key == 0) {
            return this.size;
        }
        return -1;
    }

    @Override
    public int open(int fileIndex) {
        // Empty data, meaning size 0 or setData never called, makes open fail with -1.
        return this.size > 0 ? 1 : -1;
    }

    @Override
    public int read(int fileIndex, long offset, byte[] data, int length) {
        // An offset at or past the size, or a buffer already dropped by close, returns 0 rather
        // than an error.
        if (offset < this.size && this.buffer != null) {
            ImageDataStream imageDataStream = this.buffer;
            if (imageDataStream != null) {
                imageDataStream.seekTo((int) offset);
                return imageDataStream.read(data, 0, length);
            }
            return -1;
        }
        return 0;
    }

    public final void setData(byte[] buffer) {
        this.size = (long) buffer.length;
        this.buffer = new ImageDataStream(buffer);
    }
}
