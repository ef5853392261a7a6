/*
 * Request that sends a UserInfo to be saved; the reply is SaveUserResp, which carries only the
 * base response.
 */
package com.welsato.h.user.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Saves the changed parts of the user's profile.
 */
public final class PB_User$SaveUserReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public Model_User$UserInfo userInfo;
    /**
     * Gson reads and writes this field as BaseReq.
     */
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
