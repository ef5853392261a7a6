package com.welsato.h.model_item_search.proto;

import com.google.gson.annotations.SerializedName;

/**
 * State of an image search; the numbers are the status codes ItemSearch.status carries (200
 * answered, 404 no answer, 500 failed).
 */
public enum Model_ItemSearch$ItemSearchStatus {
    @SerializedName("0")
    UNSPECIFIED(0),
    @SerializedName("200")
    COMPLETED(200),
    @SerializedName("404")
    NO_ANSWER(404),
    @SerializedName("500")
    EXCEPTION(500),
    UNRECOGNIZED(-1);

    public final int value;

    private Model_ItemSearch$ItemSearchStatus(int value) {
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
    public static Model_ItemSearch$ItemSearchStatus findByValue(int value) {
        switch (value) {
            case 0:
                return UNSPECIFIED;
            case 200:
                return COMPLETED;
            case 404:
                return NO_ANSWER;
            case 500:
                return EXCEPTION;
            default:
                return null;
        }
    }
}
