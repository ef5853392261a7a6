/*
 * Mutable outcome of one upload, identified by a fixed sequence number. It starts with status
 * Default, no error, no image info and an empty insertion-ordered extras map, and callers may
 * overwrite these public fields.
 */
package app.image.upload;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ImageUploadResult {
    public UploadStatus status;
    public UploadError error;
    public Map<String, String> extras;
    public ImageInfo imageInfo;
    public final long seq;

    public final UploadError getError() {
        return this.error;
    }

    public ImageUploadResult(long seq) {
        this.seq = seq;
        this.status = UploadStatus.Default;
        this.error = null;
        this.extras = new LinkedHashMap<>();
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash use only seq, so changing status, error, extras or imageInfo never
        // changes how a result matches in sets or maps.
        if (this != other) {
            if (other instanceof ImageUploadResult) {
                ImageUploadResult result = (ImageUploadResult) other;
                if (this.seq == result.seq) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.seq);
    }

    @Override
    public String toString() {
        return "ImageUploadResult(seq=" + this.seq + ")";
    }
}
