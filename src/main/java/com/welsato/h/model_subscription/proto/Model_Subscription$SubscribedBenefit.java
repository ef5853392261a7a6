/*
 * Serializable data holder for one subscribed benefit. It carries user and subscription ids, a
 * kind, a name, a validity flag, several long timestamps and a duration. Gson maps most of these
 * fields to snake_case JSON keys.
 */
package com.welsato.h.model_subscription.proto;

import com.google.gson.annotations.SerializedName;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_Subscription$SubscribedBenefit implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 8)
    @SerializedName("created_at_timestamp")
    public long createdAtTimestamp;

    @e(id = 11)
    @SerializedName("current_timestamp")
    public long currentTimestamp;

    @e(id = 6)
    @SerializedName("duration_in_sec")
    public long durationInSec;

    @e(id = 7)
    @SerializedName("expired_at_timestamp")
    public long expiredAtTimestamp;

    /**
     * isValid, kind and name have no SerializedName, so Gson uses the Java field names, such as
     * "isValid", as their JSON keys.
     */
    @e(id = 10)
    public boolean isValid;

    @e(id = 3)
    public int kind;

    @e(id = 1)
    public String name;

    @e(id = 5)
    @SerializedName("started_at_timestamp")
    public long startedAtTimestamp;

    @e(id = 2)
    @SerializedName("subscription_id")
    public long subscriptionId;

    @e(id = 9)
    @SerializedName("updated_at_timestamp")
    public long updatedAtTimestamp;

    @e(id = 4)
    @SerializedName("user_id")
    public long userId;
}
