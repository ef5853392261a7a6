/*
 * Turns an image path into a Uri. The result is either a remote https URL built from a fixed host
 * and a type-specific suffix, or a file Uri for a copy already in local storage. One shared
 * INSTANCE is created in the static block. With onlyLocal false, the remote URL is returned
 * without touching storage.
 */
package app.media.image;

import android.net.Uri;

import java.io.File;

import f.a.c.b.storage.StorageUtils;
import kotlin.NoWhenBranchMatchedException;

public final class ImageUrlResolver {

    public static final ImageUrlResolver INSTANCE;

    // With onlyLocal set, cached files (plain, origin, thumb) are tried before the remote URL.
    public final Uri resolveUri(String imagePath, ImageUrlResolver.ImageType type, boolean onlyLocal) {
        File file;
        if (!onlyLocal) {
            StringBuilder remoteUrlBuilder;
            String remoteUrl;
            switch (type) {
                case THUMB: {
                    remoteUrlBuilder = new StringBuilder();
                    remoteUrlBuilder.append("https://");
                    remoteUrlBuilder.append("images.cdn.example");
                    remoteUrlBuilder.append("/");
                    remoteUrlBuilder.append(imagePath);
                    remoteUrlBuilder.append("~tplv-jj5jvrdr8k-");
                    remoteUrlBuilder.append("thumb");
                    remoteUrlBuilder.append("540.webp");
                    remoteUrl = remoteUrlBuilder.toString();
                    break;
                }
                case ORIGIN: {
                    remoteUrlBuilder = new StringBuilder();
                    remoteUrlBuilder.append("https://");
                    remoteUrlBuilder.append("images.cdn.example");
                    remoteUrlBuilder.append("/");
                    remoteUrlBuilder.append(imagePath);
                    remoteUrlBuilder.append("~tplv-jj5jvrdr8k-");
                    remoteUrlBuilder.append("origin");
                    remoteUrlBuilder.append(".webp");
                    remoteUrl = remoteUrlBuilder.toString();
                    break;
                }
                // ImageType has two constants and both are handled above, so neither reaches this
                // branch; a null type fails earlier, with NullPointerException at the switch.
                default: throw new NoWhenBranchMatchedException();
            }
            return Uri.parse(remoteUrl);
        }
        // The first lookup uses the bare path, with no type folder.
        file = StorageUtils.INSTANCE.getImageFile(imagePath);
        if (!file.exists())
            file = null;
        if (file != null)
            return Uri.fromFile(file);

        // The origin folder is tried before the thumb folder whatever type was asked for, so a
        // THUMB request can return a cached original. For example, "abc" is looked up as "origin"
        // + separator + "abc".
        var localPathBuilder = new StringBuilder();
        localPathBuilder.append(ImageType.ORIGIN.label);
        localPathBuilder.append(File.separator);
        localPathBuilder.append(imagePath);
        String localPath = localPathBuilder.toString();
        File originFile = StorageUtils.INSTANCE.getImageFile(localPath);
        if (!originFile.exists())
            originFile = null;
        if (originFile != null)
            return Uri.fromFile(originFile);

        var localThumbPathBuilder = new StringBuilder();
        localThumbPathBuilder.append(ImageType.THUMB.label);
        localThumbPathBuilder.append(File.separator);
        localThumbPathBuilder.append(imagePath);
        String localThumbPath = localThumbPathBuilder.toString();
        File thumbFile = StorageUtils.INSTANCE.getImageFile(localThumbPath);
        if (!thumbFile.exists())
            thumbFile = null;
        if (thumbFile != null)
            return Uri.fromFile(thumbFile);

        // No local copy exists, so this falls back to the same remote URL that the onlyLocal=false
        // branch builds.
        String remoteUrl;
        StringBuilder remoteUrlBuilder;
        switch (type) {
            case THUMB: {
                remoteUrlBuilder = new StringBuilder();
                remoteUrlBuilder.append("https://");
                remoteUrlBuilder.append("images.cdn.example");
                remoteUrlBuilder.append("/");
                remoteUrlBuilder.append(imagePath);
                remoteUrlBuilder.append("~tplv-jj5jvrdr8k-");
                remoteUrlBuilder.append("thumb");
                remoteUrlBuilder.append("540.webp");
                remoteUrl = remoteUrlBuilder.toString();
                break;
            }
            case ORIGIN: {
                remoteUrlBuilder = new StringBuilder();
                remoteUrlBuilder.append("https://");
                remoteUrlBuilder.append("images.cdn.example");
                remoteUrlBuilder.append("/");
                remoteUrlBuilder.append(imagePath);
                remoteUrlBuilder.append("~tplv-jj5jvrdr8k-");
                remoteUrlBuilder.append("origin");
                remoteUrlBuilder.append(".webp");
                remoteUrl = remoteUrlBuilder.toString();
                break;
            }
            default: throw new NoWhenBranchMatchedException();
        }
        return Uri.parse(remoteUrl);
    }

    static {
        INSTANCE = new ImageUrlResolver();
    }

    /**
     * label names the local subfolder used by resolveUri; the remote suffixes use the same words
     * as literals.
     */
    public static enum ImageType {
        THUMB("thumb"),
        ORIGIN("origin");

        public final String label;

        private ImageType(String label) {
            this.label = label;
        }
    }
}
