/*
 * Immutable value holder for the tracking fields of one question thread. List items hand it to
 * their click callbacks, and QaTabFragment.reportEvent copies each field into a TrackEvent. equals
 * and hashCode both cover all twelve fields with null-tolerant comparison, so two holders built
 * from the same values match as map keys. toString prints every field in declaration order in
 * data-class style.
 */
package app.ugc.qa;

import com.outline.text.builder.LogBuilder;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonArray;

public final class EventParams {
    public final String reviewType;
    public final String failedType;
    public final Long questionId;
    /**
     * Reported under the key "class". A null value becomes 0 in the event.
     */
    public final Integer clazz;
    public final Integer subject;
    /**
     * Reported as "review_status". A null value becomes an empty string; for example, 3 becomes
     * "3".
     */
    public final Integer auditStatus;
    public final Integer answerNumber;
    /**
     * Reported as "is_redpoint" through String.valueOf, so a null value is sent as the text
     * "null".
     */
    public final Boolean isNewAnswer;
    public final Long coins;
    /**
     * Gson's JsonArray compares and hashes by its elements, so adding to or changing the array
     * after it is used as a map key changes its hashCode.
     */
    public final JsonArray answerListJson;
    public final String type;
    public final boolean isAuditFailed;

    public EventParams(String reviewType, String failedType, Long questionId, Integer clazz, Integer subject, Integer auditStatus, Integer answerNumber, Boolean isNewAnswer, Long coins, JsonArray answerListJson, String type, boolean isAuditFailed) {
        this.reviewType = reviewType;
        this.failedType = failedType;
        this.questionId = questionId;
        this.clazz = clazz;
        this.subject = subject;
        this.auditStatus = auditStatus;
        this.answerNumber = answerNumber;
        this.isNewAnswer = isNewAnswer;
        this.coins = coins;
        this.answerListJson = answerListJson;
        this.type = type;
        this.isAuditFailed = isAuditFailed;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuit: the same reference is equal without comparing any field.
        if (this != other) {
            if (other instanceof EventParams) {
                EventParams params = (EventParams) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a
                // null field only matches a null field.
                if (Intrinsics.areEqual(this.reviewType, params.reviewType) && Intrinsics.areEqual(this.failedType, params.failedType) && Intrinsics.areEqual(this.questionId, params.questionId) && Intrinsics.areEqual(this.clazz, params.clazz) && Intrinsics.areEqual(this.subject, params.subject) && Intrinsics.areEqual(this.auditStatus, params.auditStatus) && Intrinsics.areEqual(this.answerNumber, params.answerNumber) && Intrinsics.areEqual(this.isNewAnswer, params.isNewAnswer) && Intrinsics.areEqual(this.coins, params.coins) && Intrinsics.areEqual(this.answerListJson, params.answerListJson) && Intrinsics.areEqual(this.type, params.type) && this.isAuditFailed == params.isAuditFailed) {
                    return true;
                }
            }

            // Reached when the other object is not an EventParams or any single field differs.
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold in int arithmetic, so large values wrap around. A null
        // field adds 0. With every field null and isAuditFailed false the result is 0; with
        // isAuditFailed true it is 1. With only reviewType "a" (hash 97) set, the result is 97
        // times 31 to the eleventh power, wrapped to int.
        int fieldHash;
        int result;

        String text = this.reviewType;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }
        result = fieldHash * 31;

        text = this.failedType;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 31;

        Long longValue = this.questionId;
        if (longValue != null) {
            fieldHash = longValue.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 31;

        Integer intValue = this.clazz;
        if (intValue != null) {
            fieldHash = intValue.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 31;

        intValue = this.subject;
        if (intValue != null) {
            fieldHash = intValue.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 31;

        intValue = this.auditStatus;
        if (intValue != null) {
            fieldHash = intValue.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 31;

        intValue = this.answerNumber;
        if (intValue != null) {
            fieldHash = intValue.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 31;

        Boolean boolValue = this.isNewAnswer;
        if (boolValue != null) {
            // Boolean.hashCode gives 1231 for true and 1237 for false. This differs from the last
            // field, which adds only 1 or 0.
            fieldHash = boolValue.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 31;

        longValue = this.coins;
        if (longValue != null) {
            fieldHash = longValue.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 31;

        JsonArray json = this.answerListJson;
        if (json != null) {
            fieldHash = json.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 31;

        text = this.type;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 31;

        boolean auditFailed = this.isAuditFailed;
        // The primitive flag is the final term and is not multiplied by 31.
        return result + (auditFailed ? 1 : 0);
    }

    @Override
    public String toString() {
        // StringBuilder.append prints a null field as "null".
        StringBuilder builder = LogBuilder.newBuilder("EventParams(reviewType=");
        builder.append(this.reviewType);
        builder.append(", failedType=");
        builder.append(this.failedType);
        builder.append(", questionId=");
        builder.append(this.questionId);
        builder.append(", clazz=");
        builder.append(this.clazz);
        builder.append(", subject=");
        builder.append(this.subject);
        builder.append(", auditStatus=");
        builder.append(this.auditStatus);
        builder.append(", answerNumber=");
        builder.append(this.answerNumber);
        builder.append(", isNewAnswer=");
        builder.append(this.isNewAnswer);
        builder.append(", coins=");
        builder.append(this.coins);
        builder.append(", answerListJson=");
        builder.append(this.answerListJson);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", isAuditFailed=");
        return LogBuilder.appendAndBuild(builder, this.isAuditFailed, ")");
    }
}
