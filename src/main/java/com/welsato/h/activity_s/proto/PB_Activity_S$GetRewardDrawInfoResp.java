/*
 * Reply value with a user id and the user's name, mobile number and address as strings, plus the
 * base response, all as public fields that the class does not check.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetRewardDrawInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 用户myselfUid
     */
    @e(id = 1)
    public long myselfUid;

    /**
     * 用户姓名
     */
    @e(id = 2)
    public String name;

    /**
     * 用户手机号
     */
    @e(id = 3)
    public String mobile;

    /**
     * 用户地址
     */
    @e(id = 4)
    public String address;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
