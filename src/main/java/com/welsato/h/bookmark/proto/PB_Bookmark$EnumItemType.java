package com.welsato.h.bookmark.proto;

import com.google.gson.annotations.SerializedName;

/**
 * Kind of a bookmarked item.
 */
public enum PB_Bookmark$EnumItemType {
    @SerializedName("0")
    EnumItemType_UNSPECIFIED(0),
    /**
     * A solution item (the solution and practice pages pass 1).
     */
    @SerializedName("1")
    EnumItemType_ITEM(1),
    /**
     * A formula (AI) solution (the AI solution page passes 3).
     */
    @SerializedName("3")
    EnumItemType_FORMULA(3),
    /**
     * A PDF (the PDF detail page passes 4).
     */
    @SerializedName("4")
    EnumItemType_PDF(4),
    /**
     * A video (the full-screen video page passes 5).
     */
    @SerializedName("5")
    EnumItemType_VIDEO(5),
    UNRECOGNIZED(-1);

    public final int value;

    private PB_Bookmark$EnumItemType(int value) {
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
    public static PB_Bookmark$EnumItemType findByValue(int value) {
        switch (value) {
            case 0:
                return EnumItemType_UNSPECIFIED;
            case 1:
                return EnumItemType_ITEM;
            case 3:
                return EnumItemType_FORMULA;
            case 4:
                return EnumItemType_PDF;
            case 5:
                return EnumItemType_VIDEO;
            default:
                return null;
        }
    }
}
