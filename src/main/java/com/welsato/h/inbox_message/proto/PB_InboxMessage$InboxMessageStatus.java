package com.welsato.h.inbox_message.proto;

import com.google.gson.annotations.SerializedName;

/**
 * State of an inbox message: 1 unread and 2 read are shown, anything else counts as deleted.
 */
public enum PB_InboxMessage$InboxMessageStatus {
    @SerializedName("3")
    H_IN_INBOX_MESSAGE_STATUS_DELETED(3),
    UNRECOGNIZED(-1);

    public final int value;

    private PB_InboxMessage$InboxMessageStatus(int value) {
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
    public static PB_InboxMessage$InboxMessageStatus findByValue(int value) {
        switch (value) {
            case 3:
                return H_IN_INBOX_MESSAGE_STATUS_DELETED;
            default:
                return null;
        }
    }
}
