package com.welsato.h.model_tutor.proto;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the user may ask a tutor about a search, as the search's code says.
 */
public enum Model_Tutor$EnumAuthority {
    @SerializedName("0")
    EnumAuthority_UNSPECIFIED(0),
    @SerializedName("1")
    EnumAuthority_SUCCESS(1),
    @SerializedName("10")
    EnumAuthority_NOT_LOGIN(10),
    @SerializedName("20")
    EnumAuthority_NO_COUNT(20),
    @SerializedName("30")
    EnumAuthority_OUT_TIME(30),
    @SerializedName("40")
    EnumAuthority_HAVE_QUESTION(40),
    @SerializedName("50")
    EnumAuthority_IS_TEACHER(50),
    UNRECOGNIZED(-1);

    public final int value;

    private Model_Tutor$EnumAuthority(int value) {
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
    public static Model_Tutor$EnumAuthority findByValue(int value) {
        switch (value) {
            case 0:
                return EnumAuthority_UNSPECIFIED;
            case 1:
                return EnumAuthority_SUCCESS;
            case 10:
                return EnumAuthority_NOT_LOGIN;
            case 20:
                return EnumAuthority_NO_COUNT;
            case 30:
                return EnumAuthority_OUT_TIME;
            case 40:
                return EnumAuthority_HAVE_QUESTION;
            case 50:
                return EnumAuthority_IS_TEACHER;
            default:
                return null;
        }
    }
}
