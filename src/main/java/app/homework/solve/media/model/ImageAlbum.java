/*
 * Holds one album: its name, a cover image url and the list of images in it, with equality and
 * hashing over all three fields.
 */
package app.homework.solve.media.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 *  图片相册bean类
 */
public final class ImageAlbum {
    public String albumName;

    public String coverImageUrl;

    /**
     * The loader adds to this list directly, and the all-items album shares it with the flat image
     * list.
     */
    public List<ImageModel>images;
    /**
     *
     * @param albumName 相册名称
     * @param coverImageUrl 相册封面图片的url
     * @param images imageModel图片列表
     */
    public ImageAlbum( String albumName, String coverImageUrl, List<ImageModel>images) {
        super();
        this.albumName = albumName;
        this.coverImageUrl = coverImageUrl;
        this.images = images;
    }

    //空参构造
    public ImageAlbum() {
        // Each call gets its own new empty list.
        this("", "", new ArrayList<>());
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ImageAlbum) {
                ImageAlbum album = (ImageAlbum)other;
                // The image lists are compared element by element, so the cost grows with album
                // size.
                if (Intrinsics.areEqual(this.albumName, album.albumName) && Intrinsics.areEqual(this.coverImageUrl, album.coverImageUrl) && Intrinsics.areEqual(this.images, album.images)) {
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
        String name = this.albumName;
        int nameHash = name != null ? name.hashCode() : 0;
        String cover = this.coverImageUrl;
        int coverHash = cover != null ? cover.hashCode() : 0;
        List imageList = this.images;
        // The hash uses the same three fields as equals, with null counted as 0. Adding images
        // later changes the hash, so an album kept in a hash set can no longer be found.
        return (nameHash * 31 + coverHash) * 31 + (imageList != null ? imageList.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("ImageAlbum(albumName=").append(this.albumName);

        sb.append(", coverImageUrl=").append(this.coverImageUrl);

        sb.append(", images=").append(this.images);

        sb.append(")");

        return sb.toString();
    }
}
