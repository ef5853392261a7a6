package com.welsato.h.model_feed.proto;

import com.google.gson.annotations.SerializedName;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

public final class Model_Feed$MediaAccountInfo implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 1
    )
    public String avatarUrl;
    /**
     * Gson maps this to the key "user_verified". The other fields have no such override.
     */
    @ProtoField(
            id = 3
    )
    @SerializedName("user_verified")
    public boolean userVerified;
    @ProtoField(
            id = 5
    )
    public long userId;
    @ProtoField(
            id = 2
    )
    public String name;
    @ProtoField(
            id = 6
    )
    public String verifiedContent;
}
