/*
 * Immutable bundle of eight upload settings: a scene string, a file, a compress flag, a
 * Compressor, a file descriptor, a quality, a format name and a bitmap. A default mask lets
 * callers skip any argument, and equality and hashing cover all eight fields.
 */
package app.image.upload;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUploadRequest {
    public final String scene;
    public final File file;
    public final boolean compress;
    public final Compressor strategy;
    public final FileDescriptor fileDescriptor;
    public final int quality;
    public final String format;
    public final Bitmap bitmap;

    // Each set bit in mask replaces the matching argument with its default value.
    public ImageUploadRequest(String scene, File file, boolean compress, Compressor strategy, FileDescriptor fileDescriptor, int quality, String format, Bitmap bitmap, int mask) {
        // Example: mask 96 (32|64) keeps the given scene, file and other arguments but forces
        // quality 100 and format "WEBP".
        String sceneValue = (mask & 1) != 0 ? "" : scene;
        File fileValue = (mask & 2) != 0 ? null : file;
        boolean compressValue = (mask & 4) != 0 ? true : compress;
        Compressor strategyValue = (mask & 8) != 0 ? null : strategy;
        FileDescriptor descriptorValue = (mask & 16) != 0 ? null : fileDescriptor;
        int qualityValue = (mask & 32) != 0 ? 100 : quality;
        String formatValue = (mask & 64) != 0 ? "WEBP" : format;
        Bitmap bitmapValue = (mask & 128) != 0 ? null : bitmap;
        this.scene = sceneValue;
        this.file = fileValue;
        this.compress = compressValue;
        this.strategy = strategyValue;
        this.fileDescriptor = descriptorValue;
        this.quality = qualityValue;
        this.format = formatValue;
        this.bitmap = bitmapValue;
    }

    public ImageUploadRequest() {
        // Mask 255 sets all eight bits, so the passed placeholders are ignored. The request gets
        // scene "", compress true, quality 100 and format "WEBP", with null file, strategy,
        // descriptor and bitmap.
        this(null, null, false, null, null, 0, null, null, 255);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ImageUploadRequest) {
                ImageUploadRequest request = (ImageUploadRequest) other;
                // Fields are compared with null-aware equality, so the file, strategy, descriptor
                // and bitmap match only when their own equals methods agree.
                if (Intrinsics.areEqual(this.scene, request.scene) && Intrinsics.areEqual(this.file, request.file) && this.compress == request.compress && Intrinsics.areEqual(this.strategy, request.strategy) && Intrinsics.areEqual(this.fileDescriptor, request.fileDescriptor) && this.quality == request.quality && Intrinsics.areEqual(this.format, request.format) && Intrinsics.areEqual(this.bitmap, request.bitmap)) {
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
        String scene = this.scene;
        int result = (scene != null ? scene.hashCode() : 0) * 31;
        File file = this.file;
        result = (result + (file != null ? file.hashCode() : 0)) * 31;
        int compress = this.compress ? 1 : 0;
        // The flag adds 1 when true and 0 when false.
        result = (result + (compress != 0 ? 1 : compress)) * 31;
        Compressor strategy = this.strategy;
        result = (result + (strategy != null ? strategy.hashCode() : 0)) * 31;
        FileDescriptor descriptor = this.fileDescriptor;
        // The descriptor and quality are folded in one step, keeping the same multiply-by-31 chain
        // as the other fields.
        result = ((result + (descriptor != null ? descriptor.hashCode() : 0)) * 31 + Integer.hashCode(this.quality)) * 31;
        String format = this.format;
        result = (result + (format != null ? format.hashCode() : 0)) * 31;
        Bitmap bitmap = this.bitmap;
        return result + (bitmap != null ? bitmap.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ImageUploadRequest(scene=" + this.scene + ", file=" + this.file + ", compress=" + this.compress + ", strategy=" + this.strategy + ", fd=" + this.fileDescriptor + ", quality=" + this.quality + ", format=" + this.format + ", bitmap=" + this.bitmap + ")";
    }
}
