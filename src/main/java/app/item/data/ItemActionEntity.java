/*
 * Wraps one int action so it can travel in an Android Parcel: writeToParcel writes that int and
 * the nested creator reads it back into a new instance. Equality and hashing both depend only on
 * that value.
 */
package app.item.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemActionEntity implements Parcelable {
    public int action;

    public ItemActionEntity(int action) {
        this.action = action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.action);
    }

    public static final Parcelable.Creator CREATOR = new ItemActionEntityCreator();

    public static final class ItemActionEntityCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Reads the single int that writeToParcel writes, so the two must stay in step.
            return new ItemActionEntity(parcel.readInt());
        }

        @Override
        public final Object[] newArray(int i) {
            return new ItemActionEntity[i];
        }
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once; null or any other type is unequal.
        if (this != o) {
            return (o instanceof ItemActionEntity) && this.action == ((ItemActionEntity) o).action;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.action);
    }

    @Override
    public String toString() {
        return "ItemActionEntity(myAction=" + this.action + ")";
    }
}
