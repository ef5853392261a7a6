package com.welsato.h.model_item_search.proto;

import com.google.gson.annotations.SerializedName;

/**
 * What the text recognition found in a searched image.
 */
public enum Model_ItemSearch$OCRResult {
    @SerializedName("0")
    OCRResult_UNSPECIFIED(0),
    @SerializedName("1")
    OCRResult_NO_TEXT(1),
    @SerializedName("2")
    OCRResult_HAND_WRITTEN(2),
    UNRECOGNIZED(-1);

    public final int value;

    private Model_ItemSearch$OCRResult(int value) {
        this.value = value;
    }

    /**
     * @return The int value.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value, or null if there is none.
     */
    public static Model_ItemSearch$OCRResult findByValue(int value) {
        switch (value) {
            case 0:
                return OCRResult_UNSPECIFIED;
            case 1:
                return OCRResult_NO_TEXT;
            case 2:
                return OCRResult_HAND_WRITTEN;
            default:
                return null;
        }
    }
}
