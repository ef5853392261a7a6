/*
 * Enum of subscription kinds: findByValue maps 0 and 1 to constants, getValue returns the number,
 * and Gson writes the constants as "0" or "1".
 */
package com.welsato.h.model_subscription.proto;

import com.google.gson.annotations.SerializedName;

public enum Model_Subscription$SubscriptionKind {
    @SerializedName("0") SubscriptionKind_UNSPECIFIED(0),
    @SerializedName("1") SubscriptionKind_QINGBEI(1),
    UNRECOGNIZED(-1);

    public final int value;

    private Model_Subscription$SubscriptionKind(int i) {
        this.value = i;
    }

    /**
     * Any value other than 0 or 1, such as 2, returns null and never UNRECOGNIZED; getValue throws
     * for UNRECOGNIZED.
     */
    public static Model_Subscription$SubscriptionKind findByValue(int i) {
        if (i == 0) {
            return SubscriptionKind_UNSPECIFIED;
        }
        if (i != 1) {
            return null;
        }
        return SubscriptionKind_QINGBEI;
    }

    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
