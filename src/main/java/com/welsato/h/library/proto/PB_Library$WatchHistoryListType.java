package com.welsato.h.library.proto;

import com.google.gson.annotations.SerializedName;

/**
 * Kind of watch-history list; the history screen passes 1 (all), 9 and 10 (its two tabs), and 4
 * (one book) or 5 (one catalog) with the book or catalog id.
 */
public enum PB_Library$WatchHistoryListType {
    @SerializedName("1")
    WatchHistoryListType_ALL(1),
    @SerializedName("2")
    WatchHistoryListType_ALL_Wrong(2),
    @SerializedName("3")
    WatchHistoryListType_ALL_Practice(3),
    @SerializedName("4")
    WatchHistoryListType_Book(4),
    @SerializedName("5")
    WatchHistoryListType_Catalog(5),
    @SerializedName("9")
    WatchHistoryListType_ALL_Search(9),
    @SerializedName("10")
    WatchHistoryListType_ALL_Solution(10),
    UNRECOGNIZED(-1);

    public final int value;

    private PB_Library$WatchHistoryListType(int value) {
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
    public static PB_Library$WatchHistoryListType findByValue(int value) {
        switch (value) {
            case 1:
                return WatchHistoryListType_ALL;
            case 2:
                return WatchHistoryListType_ALL_Wrong;
            case 3:
                return WatchHistoryListType_ALL_Practice;
            case 4:
                return WatchHistoryListType_Book;
            case 5:
                return WatchHistoryListType_Catalog;
            case 9:
                return WatchHistoryListType_ALL_Search;
            case 10:
                return WatchHistoryListType_ALL_Solution;
            default:
                return null;
        }
    }
}
