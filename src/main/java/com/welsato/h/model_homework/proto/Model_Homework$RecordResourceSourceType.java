/*
 * Lists where a recorded resource came from, each constant with a fixed number that Gson writes in
 * string form, for example the string 30 for ASSIGNMENT_ASSISTANT. getValue returns the number and
 * findByValue maps a number back. The two are inverses for every listed constant except
 * UNRECOGNIZED.
 */
package com.welsato.h.model_homework.proto;

import com.google.gson.annotations.SerializedName;

public enum Model_Homework$RecordResourceSourceType {
    @SerializedName("0")
    RECORD_RESOURCE_SOURCE_TYPE_NOT_USED(0),
    @SerializedName("1")
    RECORD_RESOURCE_SOURCE_TYPE_SIMPLE_HOMEWORK(1),
    @SerializedName("2")
    RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_RECORD_TASK(2),
    @SerializedName("3")
    RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_TEAM_TASK(3),
    @SerializedName("4")
    RECORD_RESOURCE_SOURCE_TYPE_PREVIEW_HOMEWORK(4),
    @SerializedName("12")
    RECORD_RESOURCE_SOURCE_TYPE_UGC_LITTLE_GOAL(12),
    @SerializedName("20")
    RECORD_RESOURCE_SOURCE_TYPE_DICTATION(20),
    @SerializedName("21")
    RECORD_RESOURCE_SOURCE_TYPE_TEAM_CUSTOM(21),
    @SerializedName("30")
    RECORD_RESOURCE_SOURCE_TYPE_ASSIGNMENT_ASSISTANT(30),
    @SerializedName("40")
    RECORD_RESOURCE_SOURCE_TYPE_SELF_LEARNING_ROOM(40),
    @SerializedName("50")
    RECORD_RESOURCE_SOURCE_TYPE_EXERCISE_HOMEWORK(50),
    @SerializedName("51")
    RECORD_RESOURCE_SOURCE_TYPE_SUBJECT_ASSIGNMENT(51),
    @SerializedName("55")
    RECORD_RESOURCE_SOURCE_TYPE_TUITION_HOMEWORK(55),
    /**
     * Marks a number this enum does not list. It has no Gson name, so Gson writes it under its
     * constant name.
     */
    UNRECOGNIZED(-1);

    /**
     * The field is public: on UNRECOGNIZED it holds -1, and reading it directly skips the
     * exception that getValue throws.
     */
    public final int value;

    Model_Homework$RecordResourceSourceType(int i) {
        this.value = i;
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED, so -1 is never handed out as a real source
     * number.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Checks 0, 1, 2, 3, 4, 12, 30, 40 and 55 one by one, then 20 and 21 in a switch, then 50 and
     * 51 in a nested switch. Anything else, such as 5, 22 or -1, returns null rather than
     * UNRECOGNIZED.
     */
    public static Model_Homework$RecordResourceSourceType findByValue(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 12) {
                                if (i != 30) {
                                    if (i != 40) {
                                        if (i != 55) {
                                            // Reached only after the nine separately tested
                                            // numbers are ruled out. A new constant needs its own
                                            // branch here or above, or findByValue will return
                                            // null for its number.
                                            switch (i) {
                                                case 20:
                                                    return RECORD_RESOURCE_SOURCE_TYPE_DICTATION;
                                                case 21:
                                                    return RECORD_RESOURCE_SOURCE_TYPE_TEAM_CUSTOM;
                                                default:
                                                    // Inner switch for the 50s: 50 gives
                                                    // EXERCISE_HOMEWORK and 51 gives SUBJECT_ASSIGNMENT,
                                                    // while 52 to 54 fall through to null. 55 never
                                                    // arrives here because it is caught earlier.
                                                    switch (i) {
                                                        case 50:
                                                            return RECORD_RESOURCE_SOURCE_TYPE_EXERCISE_HOMEWORK;
                                                        case 51:
                                                            return RECORD_RESOURCE_SOURCE_TYPE_SUBJECT_ASSIGNMENT;
                                                        default:
                                                            // Callers must check for null; the unmatched number
                                                            // is lost unless the caller kept it.
                                                            return null;
                                                    }
                                            }
                                        } else {
                                            return RECORD_RESOURCE_SOURCE_TYPE_TUITION_HOMEWORK;
                                        }
                                    } else {
                                        return RECORD_RESOURCE_SOURCE_TYPE_SELF_LEARNING_ROOM;
                                    }
                                } else {
                                    return RECORD_RESOURCE_SOURCE_TYPE_ASSIGNMENT_ASSISTANT;
                                }
                            } else {
                                return RECORD_RESOURCE_SOURCE_TYPE_UGC_LITTLE_GOAL;
                            }
                        } else {
                            return RECORD_RESOURCE_SOURCE_TYPE_PREVIEW_HOMEWORK;
                        }
                    } else {
                        return RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_TEAM_TASK;
                    }
                } else {
                    return RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_RECORD_TASK;
                }
            } else {
                return RECORD_RESOURCE_SOURCE_TYPE_SIMPLE_HOMEWORK;
            }
        } else {
            return RECORD_RESOURCE_SOURCE_TYPE_NOT_USED;
        }
    }
}
