package com.welsato.h.bookmark.proto;

import com.google.gson.annotations.SerializedName;

/**
 * Scene a bookmark belongs to; the bookmark tabs pass 1, 4, 5 and 6 as scene numbers.
 */
public enum PB_Bookmark$SceneType {
    @SerializedName("0")
    SceneType_UNSPECIFIED(0),
    /**
     * The solutions tab, the first bookmark tab.
     */
    @SerializedName("1")
    SceneType_Solutions(1),
    UNRECOGNIZED(-1);

    public final int value;

    private PB_Bookmark$SceneType(int value) {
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
    public static PB_Bookmark$SceneType findByValue(int value) {
        switch (value) {
            case 0:
                return SceneType_UNSPECIFIED;
            case 1:
                return SceneType_Solutions;
            default:
                return null;
        }
    }
}
