/*
 * Carries one chosen image or video with its size, duration, a video flag and a nested list of
 * further results. It can be passed through a Parcel. The nested list is written and read with the
 * same creator, so parceling, equality and hashing all recurse through it. The mask constructor
 * fills default values for the arguments flagged in its bits.
 */
package app.homework.solve.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageResult implements Parcelable{

    /** 图片或视频的url */
    public String imageUrl;

    /**图片的宽度 */
    public final int width;

    public final int height;

    /** 文件大小 */
    public final long size;

    /**  视频时长*/
    public final long  duration;

    /** 图片列表 */

    public final List<ImageResult> imageList;

    /**
     * Written to the Parcel as a single byte.
     */
    public final boolean isVideo;

    public ImageResult(String imageUrl, int width, int height,long size, long duration, List<ImageResult> imageList, boolean isVideo) {
        super();
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
        this.size = size;
        this.duration = duration;
        this.imageList = imageList;
        this.isVideo = isVideo;
    }

    // mask 中每个置位的 bit 表示对应参数取默认值
    public ImageResult(String imageUrl, int width, int height, long size, long duration, List imageList, boolean isVideo, int mask) {
        // Each bit selects a default: 0x1 imageUrl to "", 0x2 width to 0, 0x4 height to 0, 0x8
        // size to 0, 0x10 duration to 0, 0x20 a new empty list and 0x40 isVideo to false. For
        // example, mask 32 keeps every argument except the list, which becomes a new empty one.
        this((mask & 1) != 0 ? "" : imageUrl, (mask & 2) != 0 ? 0 : width, (mask & 4) != 0 ? 0 : height, (mask & 8) != 0 ? 0L : size,
                (mask & 0x10) == 0 ? duration : 0L, (mask & 0x20) != 0 ? new ArrayList() : imageList, (mask & 0x40) == 0 ? isVideo : false);
    }

    /**
     * Each instance gets its own empty list, so adding to one result never changes another.
     */
    public ImageResult() {
        this("", 0, 0, 0L, 0L,
                new ArrayList(), false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ImageResult) {
                ImageResult result = (ImageResult)other;

                // The lists are compared through each element's equals, so nested results are
                // compared all the way down.
                if (Intrinsics.areEqual(this.imageUrl, result.imageUrl) && this.width == result.width && this.height == result.height && this.size == result.size && this.duration == result.duration && Intrinsics.areEqual(this.imageList, result.imageList)&& this.isVideo == result.isVideo) {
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
        String url = this.imageUrl;
        int hash = url != null ? url.hashCode() : 0;
        hash = (hash * 31 + Integer.hashCode(this.width)) * 31;
        int heightHash = Integer.hashCode(this.height);
        hash = ((hash + heightHash) * 31 + Long.hashCode(this.size)) * 31;
        hash = (hash + Long.hashCode(this.duration)) * 31;
        List list = this.imageList;
        // The list's hash calls each element's hashCode, so it recurses through nested results
        // just as equals does.
        hash = (hash + (list != null ? list.hashCode() : 0)) * 31;
        int videoHash = this.isVideo ? 1 : 0;

        return hash + videoHash;
    }

    public final List<ImageResult> getImageList() {
        return imageList;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImageResult(imageUrl=").append(this.imageUrl);
        sb.append(", width=").append(this.width);
        sb.append(", height=").append(this.height);
        sb.append(", size=").append(this.size);
        sb.append(", duration=").append(this.duration);
        sb.append(", imageList=").append(this.imageList);
        sb.append(", isVideo=").append(this.isVideo);
        sb.append(")");

        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeLong(this.size);
        dest.writeLong(this.duration);
        // Each element writes itself through its own writeToParcel, and createFromParcel reads
        // them back in the same position with createTypedArrayList.
        dest.writeTypedList(this.imageList);
        dest.writeByte(this.isVideo ? (byte)1 : (byte)0);
    }


    /**
     * Parcel looks up a public static field named CREATOR to rebuild instances; the marker
     * argument is not used.
     */
    public static final ImageResultCreator CREATOR = new ImageResultCreator(null);

    public static final class ImageResultCreator implements Parcelable.Creator {

        /**
         * The parameter is ignored; null is passed.
         */
        public ImageResultCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel in) {
            String url = in.readString();
            String imageUrl;
            if (url != null) {
                 imageUrl = url;
            } else {
                imageUrl = "";
            }
            int width = in.readInt();
            int height = in.readInt();
            long imageSize = in.readLong();
            long duration = in.readLong();
            // A null list is replaced with an empty one, so imageList is never null after reading.
            List list = in.createTypedArrayList(ImageResult.CREATOR);
            List imageList;
            if (list != null) {
               imageList = list;
            } else {
                imageList = new ArrayList();
            }
            byte videoFlag = in.readByte();
            boolean isVideo;
            // Any nonzero byte reads as true.
            if (videoFlag != (byte)0) {
                isVideo = true;
            } else {
                isVideo = false;
            }

            return new ImageResult(imageUrl, width, height, imageSize, duration, imageList, isVideo);
        }

        @Override
        public Object[] newArray(int size) {
            return new ImageResult[size];
        }
    }
}
