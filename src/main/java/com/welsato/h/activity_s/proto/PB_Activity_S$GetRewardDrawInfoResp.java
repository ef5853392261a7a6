package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Draw info for one user: uid plus name, mobile and address, all plain strings with no checks in
 * this class.
 */
public final class PB_Activity_S$GetRewardDrawInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 用户myselfUid
     */
    @ProtoField(id = 1)
    public long myselfUid;

    /**
     * 用户姓名
     */
    @ProtoField(id = 2)
    public String name;

    /**
     * 用户手机号
     */
    @ProtoField(id = 3)
    public String mobile;

    /**
     * 用户地址
     */
    @ProtoField(id = 4)
    public String address;

    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
