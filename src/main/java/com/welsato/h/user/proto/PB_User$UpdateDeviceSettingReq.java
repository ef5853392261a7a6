/*
 * A request holder that carries the device's unique code (id 2), its nickname (id 1) and an int
 * homeworkPermission (id 3), next to the shared base request.
 */
package com.welsato.h.user.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_User$UpdateDeviceSettingReq implements Serializable {
    public static final long serialVersionUID = 0;

    @e(id = 2)
    public String deviceUniqCode;
    @e(id = 1)
    public String deviceNickName;
    @SerializedName("BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;
    /**
     * This is a plain int, and nothing in this class limits its range.
     */
    @e(id = 3)
    public int homeworkPermission;
}
