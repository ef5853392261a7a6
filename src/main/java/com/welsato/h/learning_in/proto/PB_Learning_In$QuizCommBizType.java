/*
 * Enum of quiz business types, each tied to an int value. Gson matches the listed types by the
 * string form of their number, such as "10001". findByValue turns an int back into a constant.
 */
package com.welsato.h.learning_in.proto;

import com.google.gson.annotations.SerializedName;

public enum PB_Learning_In$QuizCommBizType {
    @SerializedName("0")Unknown(0),
    @SerializedName("10001")MasterKnowledgeQuiz(10001),
    @SerializedName("10002")SearchKnowledgeQuiz(10002),
    /**
     * It has no SerializedName, so Gson writes it under its constant name, and findByValue never
     * returns it.
     */
    UNRECOGNIZED(-1);

    public final int value;

    private PB_Learning_In$QuizCommBizType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number not listed, including -1. For example, findByValue(5) gives null
     * rather than UNRECOGNIZED, so callers must check for null.
     */
    public static PB_Learning_In$QuizCommBizType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 10001:
                return MasterKnowledgeQuiz;
            case 10002:
                return SearchKnowledgeQuiz;
            default:
                return null;
        }
    }

    /**
     * Throws for UNRECOGNIZED instead of returning -1. The public value field still gives -1
     * without an exception.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
