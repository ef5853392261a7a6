/*
 * Enum of business module codes, each with a number; findByValue maps an int to a constant,
 * getValue maps it back, and Gson reads and writes each known constant as its SerializedName
 * string.
 */
package com.welsato.h.model_reach.proto;

import com.google.gson.annotations.SerializedName;

public enum Model_Reach$BizMod {
    @SerializedName("0") BIZ_MOD_NOT_USED(0),
    @SerializedName("21") BIZ_MOD_PARENTS_COMMUNITY(21),
    @SerializedName("22") BIZ_MOD_SELF_LEARNING(22),
    @SerializedName("23") BIZ_MOD_STUDENT_EXERCISE(23),
    @SerializedName("25") BIZ_MOD_TUITION(25),
    @SerializedName("50") BIZ_MOD_EV_PUSH(50),
    /**
     * A sentinel with value -1 and no SerializedName, which findByValue never returns.
     */
    UNRECOGNIZED(-1);

    public final int value;

    private Model_Reach$BizMod(int i) {
        this.value = i;
    }

    /**
     * Any other number, such as 24 or -1, gives null rather than UNRECOGNIZED.
     */
    public static Model_Reach$BizMod findByValue(int i) {
        if (i == 0) {
            return BIZ_MOD_NOT_USED;
        }
        if (i == 21) {
            return BIZ_MOD_PARENTS_COMMUNITY;
        }
        if (i == 22) {
            return BIZ_MOD_SELF_LEARNING;
        }
        if (i == 23) {
            return BIZ_MOD_STUDENT_EXERCISE;
        }
        if (i == 25) {
            return BIZ_MOD_TUITION;
        }
        if (i != 50) {
            return null;
        }
        return BIZ_MOD_EV_PUSH;
    }

    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
