/*
 * A request holder that nests a PB_User$ThirdCheckInInfo object (id 1) and a boolean isNewRegister
 * flag (id 2) beside the shared base request under "BaseReq".
 */
package com.welsato.h.user.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_User$UserCheckInReq implements Serializable {
    public static final long serialVersionUID = 0;

    @e(id = 1)
    public PB_User$ThirdCheckInInfo thirdCheckInInfo;
    @SerializedName("BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;
    @e(id = 2)
    public boolean isNewRegister;
}
