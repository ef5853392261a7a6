/*
 * Lists the preprocess types with their numbers; Gson writes PRE_TYPE_NOT_USED as "0" and
 * PRE_TYPE_ITEM_SEARCH_P as "1" through SerializedName, and UNRECOGNIZED as its name.
 */
package com.welsato.h.item.proto;

import com.google.gson.annotations.SerializedName;

public enum PB_Item$PreprocessType {

    @SerializedName("0")
    PRE_TYPE_NOT_USED(0),
    @SerializedName("1")
    PRE_TYPE_ITEM_SEARCH_P(1),
    UNRECOGNIZED(-1);

    public final int value;

    private PB_Item$PreprocessType(int value) {
        this.value = value;
    }

    /**
     * Throws for UNRECOGNIZED instead of returning -1.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * findByValue(1) gives PRE_TYPE_ITEM_SEARCH_P; -1 or 2 gives null.
     */
    public static PB_Item$PreprocessType findByValue(int value) {
        switch (value) {
        case 0:
            return PRE_TYPE_NOT_USED;
        case 1:
            return PRE_TYPE_ITEM_SEARCH_P;
        }
        return null;
    }
}
