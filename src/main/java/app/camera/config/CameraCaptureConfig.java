/*
 * Carries three capture options, crop, preview and album, as an immutable Parcelable so they can
 * cross Android component boundaries. The no-argument constructor gives crop off with preview and
 * album on. writeToParcel writes each flag as an int in field order, and the nested creator reads
 * them back in that same order, so the two must change together.
 */
package app.camera.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.outline.text.builder.LogBuilder;

public final class CameraCaptureConfig implements Parcelable {
    /**
     * Android unparcelling looks up this static field by the name CREATOR, so it must keep that
     * name.
     */
    public static final Parcelable.Creator CREATOR = new CameraCaptureConfigCreator();
    public final boolean needCrop;
    public final boolean needPreview;
    public final boolean withAlbum;

    public CameraCaptureConfig() {
        this(false, true, true);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CameraCaptureConfig) {
                CameraCaptureConfig cameraCaptureConfig = (CameraCaptureConfig) obj;
                if (this.needCrop == cameraCaptureConfig.needCrop && this.needPreview == cameraCaptureConfig.needPreview && this.withAlbum == cameraCaptureConfig.withAlbum) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the flags as 0/1 digits in base 31. For example, crop off, preview on and album on
        // gives (0*31+1)*31+1 = 32.
        int i3 = (this.needCrop ? 1 : 0) * 31;
        int i4 = (i3 + (this.needPreview ? 1 : 0)) * 31;
        return i4 + (this.withAlbum ? 1 : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = LogBuilder.newBuilder("CameraCaptureConfig(needCrop=");
        builder.append(this.needCrop);
        builder.append(", needPreview=");
        builder.append(this.needPreview);
        builder.append(", withAlbum=");
        return LogBuilder.closeWithBoolean(builder, this.withAlbum, ")");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The write order needCrop, needPreview, withAlbum must match the read order in
        // createFromParcel.
        parcel.writeInt(this.needCrop ? 1 : 0);
        parcel.writeInt(this.needPreview ? 1 : 0);
        parcel.writeInt(this.withAlbum ? 1 : 0);
    }

    public CameraCaptureConfig(boolean needCrop, boolean needPreview, boolean withAlbum) {
        this.needCrop = needCrop;
        this.needPreview = needPreview;
        this.withAlbum = withAlbum;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because only plain ints are written, with no file descriptors.
        return 0;
    }

    public static final class CameraCaptureConfigCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three readInt calls consume the ints
            // in the order written. Any nonzero value reads as true.
            return new CameraCaptureConfig(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new CameraCaptureConfig[size];
        }
    }
}
