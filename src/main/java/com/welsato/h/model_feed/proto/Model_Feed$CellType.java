package com.welsato.h.model_feed.proto;

import com.google.gson.annotations.SerializedName;

public enum Model_Feed$CellType {
    @SerializedName("0")
    CellTypeReserved(0),
    @SerializedName("1")
    CellTypeGroupCell(1),
    UNRECOGNIZED(-1);

    public final int value;

    private Model_Feed$CellType(int value) {
        this.value = value;
    }

    /**
     * @return The int value.
     */
    public final int getValue() {
        // UNRECOGNIZED has no number of its own, so its -1 is never returned.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Model_Feed$CellType findByValue(int value) {
        // Only 0 and 1 map to entries. Any other value, such as 2, returns null, never
        // UNRECOGNIZED.
        if (value != 0) {
            if (value != 1) {
                return null;
            } else {
                return CellTypeGroupCell;
            }
        } else {
            return CellTypeReserved;
        }
    }
}
