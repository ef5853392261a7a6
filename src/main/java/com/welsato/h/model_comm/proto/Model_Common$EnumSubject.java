package com.welsato.h.model_comm.proto;

import com.google.gson.annotations.SerializedName;

/**
 * School subjects, by the subject numbers the app uses (102 maths, 104 physics, 105 chemistry, 108
 * biology, 112 science).
 */
public enum Model_Common$EnumSubject {
    @SerializedName("0")
    EnumSubject_UNSPECIFIED(0),
    @SerializedName("102")
    EnumSubject_In_Mathematics(102),
    @SerializedName("104")
    EnumSubject_In_Physics(104),
    @SerializedName("105")
    EnumSubject_In_Chemistry(105),
    @SerializedName("108")
    EnumSubject_In_Biology(108),
    @SerializedName("112")
    EnumSubject_In_Science(112),
    UNRECOGNIZED(-1);

    public final int value;

    private Model_Common$EnumSubject(int value) {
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
    public static Model_Common$EnumSubject findByValue(int value) {
        switch (value) {
            case 0:
                return EnumSubject_UNSPECIFIED;
            case 102:
                return EnumSubject_In_Mathematics;
            case 104:
                return EnumSubject_In_Physics;
            case 105:
                return EnumSubject_In_Chemistry;
            case 108:
                return EnumSubject_In_Biology;
            case 112:
                return EnumSubject_In_Science;
            default:
                return null;
        }
    }
}
