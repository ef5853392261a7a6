/*
 * Enum of business sub-module codes that fall near 21xx, 22xx, 23xx, 25xx and 50xx. findByValue
 * turns a received int into a constant, and getValue turns a constant back into its int. Each
 * SerializedName string equals the constant's number, so Gson writes
 * BIZ_SUB_MOD_TUITION_SUPERVISE_SAY_HELLO_OPERATED as "2500".
 */
package com.welsato.h.model_reach.proto;

import com.google.gson.annotations.SerializedName;

public enum Model_Reach$BizSubMod {
    @SerializedName("0") BIZ_SUB_MOD_NOT_USED(0),
    @SerializedName("2105") BIZ_SUB_MOD_PARENTS_COMMUNITY_PUSH(2105),
    @SerializedName("2201") BIZ_SUB_MOD_SELF_LEARNING_CONTROL_PUSH(2201),
    @SerializedName("2301") BIZ_MOD_STUDENT_EXERCISE_DEFAULT(2301),
    @SerializedName("2500") BIZ_SUB_MOD_TUITION_SUPERVISE_SAY_HELLO_OPERATED(2500),
    @SerializedName("2501") BIZ_SUB_MOD_TUITION_SUPERVISE_HOMEWORK_TIMEOUT_OPERATED(2501),
    @SerializedName("2502") BIZ_SUB_MOD_TUITION_SUPERVISE_WRONG_POSE_OPERATED(2502),
    @SerializedName("2503") BIZ_SUB_MOD_TUITION_SUPERVISE_NO_WRITING_OPERATED(2503),
    @SerializedName("2504") BIZ_SUB_MOD_TUITION_SUPERVISE_LEAVING_SEAT_OPERATED(2504),
    @SerializedName("2505") BIZ_SUB_MOD_TUITION_SUPERVISE_SEND_TTS_OPERATED(2505),
    @SerializedName("2506") BIZ_SUB_MOD_TUITION_INVITE_STUDENT_FAILED_PARENT_NOTIFICATION(2506),
    @SerializedName("5000") BIZ_SUB_MOD_EV_PUSH_TUTOR_AQ(5000),
    @SerializedName("5001") BIZ_SUB_MOD_EV_PUSH_VIDEO_AQ(5001),
    @SerializedName("5003") BIZ_SUB_MOD_EV_PUSH_APPLY_FOR_TUTOR_LESSON(5003),
    /**
     * Value -1 is not a real code: findByValue never yields it, and calling getValue on it throws
     * IllegalArgumentException.
     */
    UNRECOGNIZED(-1);

    public final int value;

    private Model_Reach$BizSubMod(int i) {
        this.value = i;
    }

    /**
     * Each check is an equality test, so the order of the checks does not change the result.
     * Unknown numbers give null, for example 5002, which lies between the EV push codes, or 2507,
     * just past the tuition range.
     */
    public static Model_Reach$BizSubMod findByValue(int i) {
        // Zero is handled on its own in the else branch and maps to BIZ_SUB_MOD_NOT_USED.
        if (i != 0) {
            if (i == 2105) {
                return BIZ_SUB_MOD_PARENTS_COMMUNITY_PUSH;
            }
            if (i == 2201) {
                return BIZ_SUB_MOD_SELF_LEARNING_CONTROL_PUSH;
            }
            if (i == 2301) {
                return BIZ_MOD_STUDENT_EXERCISE_DEFAULT;
            }
            if (i == 5003) {
                return BIZ_SUB_MOD_EV_PUSH_APPLY_FOR_TUTOR_LESSON;
            }
            if (i == 5000) {
                return BIZ_SUB_MOD_EV_PUSH_TUTOR_AQ;
            }
            if (i == 5001) {
                return BIZ_SUB_MOD_EV_PUSH_VIDEO_AQ;
            }
            // The seven tuition codes 2500 to 2506 share one switch, and any other value that
            // reaches it, such as 2100, falls to default and returns null.
            switch (i) {
                case 2500:
                    return BIZ_SUB_MOD_TUITION_SUPERVISE_SAY_HELLO_OPERATED;
                case 2501:
                    return BIZ_SUB_MOD_TUITION_SUPERVISE_HOMEWORK_TIMEOUT_OPERATED;
                case 2502:
                    return BIZ_SUB_MOD_TUITION_SUPERVISE_WRONG_POSE_OPERATED;
                case 2503:
                    return BIZ_SUB_MOD_TUITION_SUPERVISE_NO_WRITING_OPERATED;
                case 2504:
                    return BIZ_SUB_MOD_TUITION_SUPERVISE_LEAVING_SEAT_OPERATED;
                case 2505:
                    return BIZ_SUB_MOD_TUITION_SUPERVISE_SEND_TTS_OPERATED;
                case 2506:
                    return BIZ_SUB_MOD_TUITION_INVITE_STUDENT_FAILED_PARENT_NOTIFICATION;
                default:
                    return null;
            }
        } else {
            return BIZ_SUB_MOD_NOT_USED;
        }
    }

    /**
     * Callers that might hold UNRECOGNIZED must check for it first;
     * BIZ_SUB_MOD_TUITION_SUPERVISE_SEND_TTS_OPERATED.getValue(), for example, returns 2505.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
