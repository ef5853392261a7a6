package com.welsato.h.model_subscription.proto;

import com.google.gson.annotations.SerializedName;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

public final class Model_Subscription$SubscribedBenefit implements Serializable {

    public static final long serialVersionUID = 0L;

    @ProtoField(id = 8)
    @SerializedName("created_at_timestamp")
    public long createdAtTimestamp;

    @ProtoField(id = 11)
    @SerializedName("current_timestamp")
    public long currentTimestamp;

    @ProtoField(id = 6)
    @SerializedName("duration_in_sec")
    public long durationInSec;

    @ProtoField(id = 7)
    @SerializedName("expired_at_timestamp")
    public long expiredAtTimestamp;

    @ProtoField(id = 10)
    public boolean isValid;

    @ProtoField(id = 3)
    public int kind;

    @ProtoField(id = 1)
    public String name;

    @ProtoField(id = 5)
    @SerializedName("started_at_timestamp")
    public long startedAtTimestamp;

    @ProtoField(id = 2)
    @SerializedName("subscription_id")
    public long subscriptionId;

    @ProtoField(id = 9)
    @SerializedName("updated_at_timestamp")
    public long updatedAtTimestamp;

    @ProtoField(id = 4)
    @SerializedName("user_id")
    public long userId;
}
