package com.welsato.h.inbox_message.proto;

import com.google.gson.annotations.SerializedName;

/**
 * Type of an inbox message; the list shows types 5 (video feedback), 6 (app feedback) and 8
 * (notification).
 */
public enum PB_InboxMessage$InboxMessageType {
    @SerializedName("5")
    INBOX_MESSAGE_TYPE_VIDEO_FEEDBACK(5),
    UNRECOGNIZED(-1);

    public final int value;

    private PB_InboxMessage$InboxMessageType(int value) {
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
    public static PB_InboxMessage$InboxMessageType findByValue(int value) {
        switch (value) {
            case 5:
                return INBOX_MESSAGE_TYPE_VIDEO_FEEDBACK;
            default:
                return null;
        }
    }
}
