/*
 * Enum of video source types tied to int values. Gson matches the listed types by the string form
 * of their number, and findByValue maps ints back to constants.
 */
package com.welsato.h.learning_in.proto;

import com.google.gson.annotations.SerializedName;

public enum PB_Learning_In$VideoSourceType {
    @SerializedName("0")VideoSourceType_UNKNOWN(0),
    @SerializedName("1")VideoSourceType_CHAPTER_VIDEO(1),
    UNRECOGNIZED(-1);

    public final int value;

    private PB_Learning_In$VideoSourceType(int value) {
        this.value = value;
    }

    /**
     * Any number other than 0 or 1 yields null, not UNRECOGNIZED. For example, findByValue(2)
     * returns null.
     */
    public static PB_Learning_In$VideoSourceType findByValue(int value) {
        switch (value) {
            case 0:
                return VideoSourceType_UNKNOWN;
            case 1:
                return VideoSourceType_CHAPTER_VIDEO;
            default:
                return null;
        }
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED rather than returning -1. Other constants
     * return their number.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
