/*
 * Describes one media item, an image or a video, with its size, type, duration and two selection
 * flags. The loader builds these from media store rows, and they can be passed through a Parcel.
 * Equality and hashing cover all nine fields.
 */
package app.homework.solve.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 *  图片bean类
 */
public final class ImageModel implements Parcelable {
    /**
     * 图片url
     */
    public String url;
    /**
     * 图片宽度
     */
    public int width;
    /**
     * 图片高度
     */
    public int height;
    /**
     * 图片文件大小
     */
    public long  size;
    /**
     * 图片类型
     */
    public int mediaType;
    /**
     * 图片mime
     */
    public String mimeType;
    /**
     * 视频的时间
     */
    public long duration;
    /**
     * 是否选中
     */
    public boolean isSelected;
    /**
     * 是否允许选择
     */
    public boolean isSelectEnable;

    public ImageModel(String url, int width, int height, long size, int mediaType, String mimeType, long duration, boolean isSelect, boolean isSelectEnable) {
        super();
        this.url = url;
        this.width = width;
        this.height = height;
        this.size = size;
        this.mediaType = mediaType;
        this.mimeType = mimeType;
        this.duration = duration;
        this.isSelected = isSelect;
        this.isSelectEnable = isSelectEnable;
    }

    // mask 中每个置位的 bit 表示对应参数取默认值
    public ImageModel(String url, int width, int height, long size, int mediaType, String mimeType, long duration, boolean isSelect, boolean isSelectEnable, int mask) {
        // Each bit selects a default: 0x1 url to "", 0x2 width to 0, 0x4 height to 0, 0x8 size to
        // 0, 0x10 mediaType to 1, 0x20 mimeType to "", 0x40 duration to 0, 0x80 isSelected to
        // false and 0x100 isSelectEnable to true. For example, 384 keeps everything else and sets
        // only the two flags.
        this((mask & 1) != 0 ? "" : url, (mask & 2) != 0 ? 0 : width, (mask & 4) != 0 ? 0 : height, (mask & 8) != 0 ? 0L : size,
                (mask & 0x10) != 0 ? 1 : mediaType, (mask & 0x20) == 0 ? mimeType : "", (mask & 0x40) == 0 ? duration : 0L,
                (mask & 0x80) == 0 ? isSelect : false, (mask & 0x100) == 0 ? isSelectEnable : true);
    }

   //全参空构造
    public ImageModel() {
        // These defaults are the same ones the mask constructor uses.
        this("",0,0, 0, 1, "", 0, false, true);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ImageModel) {
                ImageModel model = (ImageModel)other;
                // isSelected takes part in equality, so an item whose selection has been toggled
                // no longer equals a copy taken earlier.
                if (Intrinsics.areEqual(this.url, model.url) && this.width == model.width && this.height == model.height && this.size == model.size && this.mediaType == model.mediaType && Intrinsics.areEqual(this.mimeType, model.mimeType) && this.duration == model.duration && this.isSelected == model.isSelected && this.isSelectEnable == model.isSelectEnable) {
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
        String urlValue = this.url;
        int result = urlValue != null ? urlValue.hashCode() : 0;
        result = (result * 31 + Integer.hashCode(this.width)) * 31;
        int heightHash = Integer.hashCode(this.height);
        // The hash follows the same field order as equals, each step multiplying by 31; the
        // booleans add 1 or 0.
        int hash = (((result + heightHash) * 31 + Long.hashCode(this.size)) * 31 + Integer.hashCode(this.mediaType)) * 31;
        String mime = this.mimeType;
        hash = (hash + (mime != null ? mime.hashCode() : 0)) * 31 + Long.hashCode(this.duration);
        hash = (hash * 31 + (this.isSelected ? 1 : 0)) * 31;
        int enableHash = 1;
        if (!this.isSelectEnable) {
            enableHash = 0;
        }

        return hash + enableHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
         sb.append("ImageModel(url=").append(this.url);
         sb.append(", width=").append(this.width);
         sb.append(", height=").append(this.height);
         sb.append(", size=").append(this.size);
         sb.append(", mediaType=").append(this.mediaType);
         sb.append(", mimeType=").append(this.mimeType);
         sb.append(", duration=").append(this.duration);
         sb.append(", isSelect=").append(this.isSelected);
         sb.append(", isSelectEnable=").append(this.isSelectEnable);
         sb.append(")");

        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
       // createFromParcel must read the fields in exactly this order and with these types; the
       // booleans are written as 1 or 0.
       dest.writeString(this.url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeLong(this.size);
        dest.writeInt(this.mediaType);
        dest.writeString(this.mimeType);
        dest.writeLong(this.duration);
        dest.writeInt(this.isSelected ? 1 : 0);
        dest.writeInt(this.isSelectEnable ? 1 : 0);

    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }

        @Override
        public ImageModel createFromParcel(Parcel in) {
            // Null strings come back as "", so a null url or mimeType does not survive a round
            // trip.
            String url = in.readString();
            if (url == null) {
                url = "";
            }
            int width = in.readInt();
            int height = in.readInt();
            long size = in.readLong();
            int mediaType = in.readInt();
            String mimeType= in.readString();
            if (mimeType == null) {
               mimeType = "";
            }
            long duration = in.readLong();
            // Only a value of exactly 1 reads back as true.
            boolean isSelected = 1 == in.readInt();
            boolean isSelectEnable = 1 == in.readInt();
            return new ImageModel(url, width, height, size, mediaType, mimeType, duration, isSelected, isSelectEnable);
        }
    };

}
