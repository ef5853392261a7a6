/*
 * Lists the kinds of recorded resource, each with a fixed number. Gson writes a constant as that
 * number in string form, getValue returns the number, and findByValue maps a number back to its
 * constant.
 */
package com.welsato.h.model_homework.proto;

import com.google.gson.annotations.SerializedName;

public enum Model_Homework$RecordResourceMode {
    @SerializedName("0")
    RECORD_RESOURCE_MODE_UNKNOWN(0),
    @SerializedName("1")
    RECORD_RESOURCE_MODE_SEARCH_PAGE(1),
    @SerializedName("2")
    RECORD_RESOURCE_MODE_VIDEO(2),
    @SerializedName("3")
    RECORD_RESOURCE_MODE_AUDIO(3),
    @SerializedName("11")
    RECORD_RESOURCE_MODE_QUERY_WORD(11),
    @SerializedName("12")
    RECORD_RESOURCE_MODE_UGC_VIDEO(12),
    @SerializedName("13")
    RECORD_RESOURCE_MODE_UGC_PICTURE(13),
    @SerializedName("20")
    RECORD_RESOURCE_MODE_ASSIGNMENT_ASSISTANT(20),
    /**
     * UNRECOGNIZED has no Gson name, and findByValue never returns it: passing -1 there yields
     * null.
     */
    UNRECOGNIZED(-1);

    /**
     * The field is public, so reading value directly on UNRECOGNIZED gives -1 without the
     * exception that getValue throws.
     */
    public final int value;

    Model_Homework$RecordResourceMode(int i) {
        this.value = i;
    }

    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Tests 0 to 3 and 20 by comparison, and 11 to 13 by switch. Numbers in between, such as 4 or
     * 14, reach the default and return null, so callers must handle null.
     */
    public static Model_Homework$RecordResourceMode findByValue(int i) {
        if (i == 0) {
            return RECORD_RESOURCE_MODE_UNKNOWN;
        }
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 20) {
                        switch (i) {
                            case 11:
                                return RECORD_RESOURCE_MODE_QUERY_WORD;
                            case 12:
                                return RECORD_RESOURCE_MODE_UGC_VIDEO;
                            case 13:
                                return RECORD_RESOURCE_MODE_UGC_PICTURE;
                            default:
                                return null;
                        }
                    }
                    return RECORD_RESOURCE_MODE_ASSIGNMENT_ASSISTANT;
                }
                return RECORD_RESOURCE_MODE_AUDIO;
            }
            return RECORD_RESOURCE_MODE_VIDEO;
        }
        return RECORD_RESOURCE_MODE_SEARCH_PAGE;
    }
}
