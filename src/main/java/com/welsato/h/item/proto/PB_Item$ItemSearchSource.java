/*
 * Lists the item-search sources with their numbers; Gson writes Platform as "0" and
 * RealTimeProduction as "1" through SerializedName, and UNRECOGNIZED, which has no annotation, as
 * its name.
 */
package com.welsato.h.item.proto;

import com.google.gson.annotations.SerializedName;

public enum PB_Item$ItemSearchSource {

    @SerializedName("0")
    Platform(0),
    @SerializedName("1")
    RealTimeProduction(1),
    UNRECOGNIZED(-1);

    public final int value;

    private PB_Item$ItemSearchSource(int value) {
        this.value = value;
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED, although the public value field still
     * yields -1 with no check.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * findByValue(0) gives Platform; numbers outside 0 and 1 give null.
     */
    public static PB_Item$ItemSearchSource findByValue(int value) {
        switch (value) {
        case 0:
            return Platform;
        case 1:
            return RealTimeProduction;
        }
        return null;
    }
}
