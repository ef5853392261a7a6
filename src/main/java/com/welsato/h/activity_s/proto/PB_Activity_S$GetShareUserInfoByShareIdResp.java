/*
 * Reply value describing the sharing user: a long user id, nickname, avatar and an extra share
 * string, plus the base response. The string fields stay null until assigned.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetShareUserInfoByShareIdResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 用户id
     */
    @e(id = 1)
    public long userId;

    /**
     * 用户昵称
     */
    @e(id = 2)
    public String userName;

    /**
     * 用户头像
     */
    @e(id = 3)
    public String avatar;

    /**
     * 分享附加信息
     */
    @e(id = 4)
    public String shareExtra;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
