/*
 * Base for strategies that compress image file src into file dst.
 */
package app.image.upload;

import app.util.ImageUtil;

import java.io.File;

public abstract class Compressor {
    public Compressor(String name) {
    }

    public abstract ImageUtil.CompressedImage compress(File src, File dst);
}
