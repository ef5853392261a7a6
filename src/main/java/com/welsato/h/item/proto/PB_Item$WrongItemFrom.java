/*
 * Lists seven wrong-item sources numbered 0 to 6; through SerializedName, Gson writes each as its
 * number string, such as SELF as "4". UNRECOGNIZED carries -1 and has no annotation.
 */
package com.welsato.h.item.proto;

import com.google.gson.annotations.SerializedName;

public enum PB_Item$WrongItemFrom {

    @SerializedName("0")
    NOT_USED(0),
    @SerializedName("1")
    HOMEWORK(1),
    @SerializedName("2")
    PRACTICE(2),
    @SerializedName("3")
    HOMEWORK_SIMILAR(3),
    @SerializedName("4")
    SELF(4),
    @SerializedName("5")
    ORAL_CALCULATE(5),
    @SerializedName("6")
    ITEM_SEARCH_SIMILAR(6),
    UNRECOGNIZED(-1);

    public final int value;

    private PB_Item$WrongItemFrom(int value) {
        this.value = value;
    }

    /**
     * Refuses UNRECOGNIZED with IllegalArgumentException instead of returning -1, but reading the
     * public value field directly still gives -1.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Numbers 0 to 6 map to their constants, so findByValue(3) gives HOMEWORK_SIMILAR. 7, -1 or
     * any other number falls to the default branch and gives null, so UNRECOGNIZED is never
     * returned.
     */
    public static PB_Item$WrongItemFrom findByValue(int value) {
        switch (value) {
        case 0:
            return NOT_USED;
        case 1:
            return HOMEWORK;
        case 2:
            return PRACTICE;
        case 3:
            return HOMEWORK_SIMILAR;
        case 4:
            return SELF;
        case 5:
            return ORAL_CALCULATE;
        case 6:
            return ITEM_SEARCH_SIMILAR;
        default:
            return null;
        }
    }
}
