/*
 * Serializable author profile with avatar, name, user id and verification details.
 */
package com.welsato.h.model_feed.proto;

import com.google.gson.annotations.SerializedName;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_Feed$MediaAccountInfo implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 1
    )
    public String avatarUrl;
    /**
     * Gson maps this field to the key "user_verified"; when that key is absent from JSON, the
     * field stays false.
     */
    @e(
            id = 3
    )
    @SerializedName("user_verified")
    public boolean userVerified;
    @e(
            id = 5
    )
    public long userId;
    @e(
            id = 2
    )
    public String name;
    @e(
            id = 6
    )
    public String verifiedContent;
}
