/*
 * Carries every option for one media selection, plus the result and cancel callbacks, and can be
 * passed between Android components as a Parcelable. The masked constructor fills each option from
 * its argument or from a built-in default, chosen per bit of the mask. writeToParcel and CREATOR
 * must keep the same field order. Callbacks are not written, so a config rebuilt from a parcel
 * always has a null onResult and onCancel.
 */
package app.selector.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.homework.solve.media.model.ImageResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SelectConfig implements Parcelable {
    public static final Creator<SelectConfig> CREATOR = new Creator() {
        public final SelectConfig createFromParcel(Parcel parcel) {
            ArrayList<String> initImages;
            // Reads fields in exactly the order writeToParcel writes them. Enums come back by
            // ordinal, so reordering an enum's constants changes what a stored parcel means. A
            // null string list becomes an empty list. Mask 12288 is 4096 plus 8192, which forces
            // both callbacks to null.
            return new SelectConfig(SelectMode.values()[parcel.readInt()], 1 == parcel.readInt(), parcel.readInt(), 1 == parcel.readInt(), (initImages = parcel.createStringArrayList()) == null ? new ArrayList<String>() : initImages, parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readInt(), 1 == parcel.readInt(), MediaType.values()[parcel.readInt()], ThemeStyle.values()[parcel.readInt()], (Function1) null, (Function0) null, 12288);
        }

        public final SelectConfig[] newArray(int size) {
            return new SelectConfig[size];
        }
    };

    public SelectMode selectMode;
    public boolean isSingle;
    public int imageSelectLimit;
    public boolean enableCrop;
    public ArrayList<String> initImages;
    public int videoSelectLimit;
    public long videoMinDuration;
    public long videoMaxDuration;
    public int loadLimit;
    public boolean enablePreview;
    public MediaType selectMediaType;
    public ThemeStyle theme;
    public Function1<? super ImageResult, Unit> onResult;
    public Function0<Unit> onCancel;

    /**
     * Each mask bit selects the default for one parameter instead of the passed value, from bit 1
     * for selectMode up to bit 8192 for onCancel; higher bits are ignored. Example: mask 4 with
     * imageSelectLimit 3 gives a limit of 9, while mask 0 keeps 3.
     */
    public SelectConfig(SelectMode selectMode, boolean isSingle, int imageSelectLimit, boolean enableCrop, ArrayList<String> initImages, int videoSelectLimit, long videoMinDuration, long videoMaxDuration, int loadLimit, boolean enablePreview, MediaType selectMediaType, ThemeStyle theme, Function1<? super ImageResult, Unit> onResult, Function0<Unit> onCancel, int mask) {
        super();
        this.selectMode = (mask & 1) != 0 ? SelectMode.NONE : selectMode;
        this.isSingle = (mask & 2) != 0 ? true : isSingle;
        this.imageSelectLimit = (mask & 4) != 0 ? 9 : imageSelectLimit;
        this.enableCrop = (mask & 8) != 0 ? false : enableCrop;
        this.initImages = (mask & 0x10) != 0 ? new ArrayList<String>() : initImages;
        this.videoSelectLimit = (mask & 32) != 0 ? 1 : videoSelectLimit;
        this.videoMinDuration = (mask & 64) != 0 ? 3L : videoMinDuration;
        this.videoMaxDuration = (mask & 128) != 0 ? 120L : videoMaxDuration;
        this.loadLimit = (mask & 256) != 0 ? -1 : loadLimit;
        this.enablePreview = (mask & 512) != 0 ? true : enablePreview;
        this.selectMediaType = (mask & 1024) != 0 ? MediaType.TYPE_ALL : selectMediaType;
        this.theme = (mask & 2048) != 0 ? ThemeStyle.LIGHT : theme;
        this.onResult = (mask & 4096) != 0 ? null : onResult;
        this.onCancel = (mask & 8192) != 0 ? null : onCancel;
    }

    public SelectConfig() {
        // Mask 16383 is 0x3FFF, with all fourteen bits set, so every argument is ignored. The
        // result is NONE mode, single choice, 9 images, no crop, an empty list, 1 video of 3 to
        // 120, a load limit of -1, preview on, all media, the light theme and no callbacks.
        this((SelectMode)null, false, 0, false, (ArrayList)null, 0, 0L, 0L, 0, false, (MediaType)null, (ThemeStyle)null, (Function1)null, (Function0)null, 16383);
    }

    public final void setSingle(boolean isSingle) {
        this.isSingle = isSingle;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SelectConfig) {
                SelectConfig config = (SelectConfig)other;
                // Two configs are equal only when all fourteen fields match, callbacks included,
                // so equality also depends on the callback objects' own equals.
                if (Intrinsics.areEqual(this.selectMode, config.selectMode) && this.isSingle == config.isSingle && this.imageSelectLimit == config.imageSelectLimit && this.enableCrop == config.enableCrop && Intrinsics.areEqual(this.initImages, config.initImages) && this.videoSelectLimit == config.videoSelectLimit && this.videoMinDuration == config.videoMinDuration && this.videoMaxDuration == config.videoMaxDuration && this.loadLimit == config.loadLimit && this.enablePreview == config.enablePreview && Intrinsics.areEqual(this.selectMediaType, config.selectMediaType) && Intrinsics.areEqual(this.theme, config.theme) && Intrinsics.areEqual(this.onResult, config.onResult) && Intrinsics.areEqual(this.onCancel, config.onCancel)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Folds the fields in the same order as equals with the multiplier 31, counting true as 1,
        // false as 0 and a null reference as 0, so equal configs hash alike.
        int result = (this.selectMode != null ? this.selectMode.hashCode() : 0) * 31;
        int single = this.isSingle ? 1 : 0;
        result = ((result + single) * 31 + Integer.hashCode(this.imageSelectLimit)) * 31;
        int crop = this.enableCrop ? 1 : 0;
        result = (result + crop) * 31;
        result = (((((result + (this.initImages != null ? this.initImages.hashCode() : 0)) * 31 + Integer.hashCode(this.videoSelectLimit)) * 31 + Long.hashCode(this.videoMinDuration)) * 31 + Long.hashCode(this.videoMaxDuration)) * 31 + Integer.hashCode(this.loadLimit)) * 31;
        int preview = this.enablePreview ? 1 : 0;
        result = (result + preview) * 31;
        result = (result + (this.selectMediaType != null ? this.selectMediaType.hashCode() : 0)) * 31;
        result = (result + (this.theme != null ? this.theme.hashCode() : 0)) * 31;
        result = (result + (this.onResult != null ? this.onResult.hashCode() : 0)) * 31;
        return result + (this.onCancel != null ? this.onCancel.hashCode() : 0);
    }

    public String toString() {
        return "Config(selectMode=" + this.selectMode + ", isSingle=" + this.isSingle + ", imageSelectLimit=" + this.imageSelectLimit + ", enableCrop=" + this.enableCrop + ", initImages=" + this.initImages + ", videoSelectLimit=" + this.videoSelectLimit + ", videoMinDuration=" + this.videoMinDuration + ", videoMaxDuration=" + this.videoMaxDuration + ", loadLimit=" + this.loadLimit + ", enablePreview=" + this.enablePreview + ", selectMediaType=" + this.selectMediaType + ", theme=" + this.theme + ", onResult=" + this.onResult + ", onCancel=" + this.onCancel + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the twelve plain options in the order createFromParcel reads them; enums travel
        // as ordinals and booleans as 1 or 0.
        parcel.writeInt(this.selectMode.ordinal());
        parcel.writeInt(this.isSingle ? 1 : 0);
        parcel.writeInt(this.imageSelectLimit);
        parcel.writeInt(this.enableCrop ? 1 : 0);
        // The list is written with its length, so the reader can rebuild it with
        // createStringArrayList.
        parcel.writeStringList(this.initImages);
        parcel.writeInt(this.videoSelectLimit);
        parcel.writeLong(this.videoMinDuration);
        parcel.writeLong(this.videoMaxDuration);
        parcel.writeInt(this.loadLimit);
        parcel.writeInt(true == this.enablePreview ? 1 : 0);
        parcel.writeInt(this.selectMediaType.ordinal());
        parcel.writeInt(this.theme.ordinal());
    }


}
