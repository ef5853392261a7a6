/*
 * Holds the result code and optional Intent handed back by another activity as an immutable value.
 * Two instances are equal when their result codes match and their intents are both null or equal
 * by the Intent's own equals. hashCode mixes the same two fields, so equal values hash alike.
 */
package app.base.page;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResult {
    public final int resultCode;
    public final Intent intent;

    public ActivityResult(int resultCode, Intent intent) {
        this.resultCode = resultCode;
        this.intent = intent;
    }

    /**
     * Multiplies resultCode by 31 and adds the intent's hash. For example, code 1 with a null
     * intent gives 1 * 31 + 0 = 31.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.resultCode) * 31;
        Intent intent = this.intent;
        int intentHash;
        if (intent != null) {
            intentHash = intent.hashCode();
        } else {
            intentHash = 0;
        }

        return result + intentHash;
    }


    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ActivityResult(resultCode=");
        builder.append(this.resultCode);
        builder.append(", intent=");
        builder.append(this.intent);
        builder.append(")");
        return builder.toString();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActivityResult) {
                ActivityResult result = (ActivityResult)other;
                if (this.resultCode == result.resultCode && Intrinsics.areEqual(this.intent, result.intent)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
