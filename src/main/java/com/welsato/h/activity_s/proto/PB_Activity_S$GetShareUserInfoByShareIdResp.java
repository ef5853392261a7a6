package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * User info resolved from a share id: userId as a long, name, avatar and an extra share string.
 */
public final class PB_Activity_S$GetShareUserInfoByShareIdResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 用户id
     */
    @ProtoField(id = 1)
    public long userId;

    /**
     * 用户昵称
     */
    @ProtoField(id = 2)
    public String userName;

    /**
     * 用户头像
     */
    @ProtoField(id = 3)
    public String avatar;

    /**
     * 分享附加信息
     */
    @ProtoField(id = 4)
    public String shareExtra;

    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
