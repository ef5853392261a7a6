/*
 * Two encodings an image can be saved in: PNG or JPEG.
 */
package app.bitmap2;

public enum ImageSaveFormat {
    PNG, JPEG;
}
