package com.welsato.h.model_user.proto;

import com.google.gson.annotations.SerializedName;

/**
 * The user's class, by the class codes the app uses (6 to 12, 50 competitive exams, 51 other).
 */
public enum Model_User$InStuGrade {
    @SerializedName("0")
    CLASS_UNSELECTED(0),
    @SerializedName("6")
    CLASS_6(6),
    @SerializedName("7")
    CLASS_7(7),
    @SerializedName("8")
    CLASS_8(8),
    @SerializedName("9")
    CLASS_9(9),
    @SerializedName("10")
    CLASS_10(10),
    @SerializedName("11")
    CLASS_11(11),
    @SerializedName("12")
    CLASS_12(12),
    @SerializedName("50")
    CLASS_COMPETITIVE_EXAMS(50),
    @SerializedName("51")
    CLASS_OTHER(51),
    UNRECOGNIZED(-1);

    public final int value;

    private Model_User$InStuGrade(int value) {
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
    public static Model_User$InStuGrade findByValue(int value) {
        switch (value) {
            case 0:
                return CLASS_UNSELECTED;
            case 6:
                return CLASS_6;
            case 7:
                return CLASS_7;
            case 8:
                return CLASS_8;
            case 9:
                return CLASS_9;
            case 10:
                return CLASS_10;
            case 11:
                return CLASS_11;
            case 12:
                return CLASS_12;
            case 50:
                return CLASS_COMPETITIVE_EXAMS;
            case 51:
                return CLASS_OTHER;
            default:
                return null;
        }
    }
}
