/*
 * Request for one user's profile by id; the answer comes back as LoadUserResp with a UserInfo.
 */
package com.welsato.h.user.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Loads a user's profile.
 */
public final class PB_User$LoadUserReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long userId;
    /**
     * Gson names this field BaseReq.
     */
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
