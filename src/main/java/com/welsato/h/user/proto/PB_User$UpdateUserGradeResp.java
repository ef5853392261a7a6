/*
 * A response holder with just the shared base response, which Gson serializes under the JSON key
 * "BaseResp" and which carries e id 255.
 */
package com.welsato.h.user.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_User$UpdateUserGradeResp implements Serializable {
    public static final long serialVersionUID = 0;

    @SerializedName("BaseResp")
    @e(id = 255)
    public PB_Base$BaseResp baseResp;
}
