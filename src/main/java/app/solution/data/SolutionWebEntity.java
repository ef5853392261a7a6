/*
 * Holds a search id, an ocrText string and an int platform, with equals, hashCode and toString
 * over all three fields and a parcel form that writes them in declaration order.
 */
package app.solution.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SolutionWebEntity implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    public long searchId;
    public String ocrText;
    /**
     * Final, so only the constructor sets it, while searchId and ocrText stay writable.
     */
    public final int platform;

    public SolutionWebEntity(long searchId, String ocrText, int platform) {
        this.searchId = searchId;
        this.ocrText = ocrText;
        this.platform = platform;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        int searchIdHash = Long.hashCode(this.searchId) * 31;
        String ocrText = this.ocrText;
        // Example: searchId 0, ocrText null and platform 2 give (0 * 31 + 0) * 31 + 2 = 2.
        return ((searchIdHash + (ocrText != null ? ocrText.hashCode() : 0)) * 31) + Integer.hashCode(this.platform);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SolutionWebEntity) {
                SolutionWebEntity solutionWebData = (SolutionWebEntity) obj;
                if (this.searchId == solutionWebData.searchId && Intrinsics.areEqual(this.ocrText, solutionWebData.ocrText) && this.platform == solutionWebData.platform) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SolutionWebEntity(searchId=");
        builder.append(this.searchId);
        builder.append(", ocrText=");
        builder.append(this.ocrText);
        builder.append(", platform=");
        return builder.append(this.platform).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes a long, a string and an int. The Creator passes its reads straight into the
        // constructor and relies on left-to-right argument evaluation to match this order.
        parcel.writeLong(this.searchId);
        parcel.writeString(this.ocrText);
        parcel.writeInt(this.platform);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new SolutionWebEntity(parcel.readLong(), parcel.readString(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new SolutionWebEntity[size];
        }
    }
}
