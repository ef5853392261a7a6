package com.welsato.h.library.proto;

import com.google.gson.annotations.SerializedName;

/**
 * Kind of video whose watch progress is reported.
 */
public enum PB_Library$VideoBizType {
    @SerializedName("0")
    VideoBizType_UNSPECIFIED(0),
    /**
     * A master-class video.
     */
    @SerializedName("1")
    KnowledgeVideo(1),
    /**
     * A concept ("course") video.
     */
    @SerializedName("2")
    ConceptVideo(2),
    UNRECOGNIZED(-1);

    public final int value;

    private PB_Library$VideoBizType(int value) {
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
    public static PB_Library$VideoBizType findByValue(int value) {
        switch (value) {
            case 0:
                return VideoBizType_UNSPECIFIED;
            case 1:
                return KnowledgeVideo;
            case 2:
                return ConceptVideo;
            default:
                return null;
        }
    }
}
