/*
 * A response holder that pairs a boolean result (e id 1) with the shared base response, which Gson
 * reads and writes under the JSON key "BaseResp".
 */
package com.welsato.h.user.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_User$UnBindDeviceResp implements Serializable {
    public static final long serialVersionUID = 0;

    @e(id = 1)
    public boolean result;
    @SerializedName("BaseResp")
    @e(id = 255)
    public PB_Base$BaseResp baseResp;
}
