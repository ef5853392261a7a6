/*
 * Describes an image (URI, key, path, version, pixel size) and converts it to an Android Parcel
 * and back through CREATOR. The six fields are written in one fixed order and read back in that
 * same order.
 */
package app.media.image;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ImageInfo extends MediaBase {

    public static final Parcelable.Creator CREATOR = new ImageInfo.ImageInfoCreator();
    public Uri uri;
    public String key;
    public String path;
    public int version;
    public final int width;
    public final int height;

    public ImageInfo() {
        this(null, null, null, 0, 0, 0);
    }

    public ImageInfo(Uri uri, String key, String path, int version, int width, int height) {
        super(MediaType.IMAGE, uri, key, path, version, 0L);
        this.uri = uri;
        this.key = key;
        this.path = path;
        this.version = version;
        this.width = width;
        this.height = height;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order of these writes must match the argument order in createFromParcel.
        parcel.writeParcelable(uri, flags);
        parcel.writeString(key);
        parcel.writeString(path);
        parcel.writeInt(version);
        parcel.writeInt(width);
        parcel.writeInt(height);
    }

    public static final class ImageInfoCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so each read lines up with the write at the
            // same position: uri, key, path, version, width, height.
            return new ImageInfo((Uri) parcel.readParcelable(ImageInfo.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ImageInfo[size];
        }
    }
}
