package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * appId, ticketType and mode are plain int codes; an unset int field reads as 0.
 */
public final class PB_Bmw$UpdateReviewersReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 审核人信息
     */
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<Model_Bmw$ReviewerInfo> reviewers;

    /**
     * 业务ID
     */
    @ProtoField(id = 2)
    public int appId;

    /**
     * 审核类型
     */
    @ProtoField(id = 3)
    public int ticketType;

    /**
     * metaKey and metaName are plain strings and stay null when not set.
     */
    @ProtoField(id = 4)
    public String metaKey;

    @ProtoField(id = 5)
    public String metaName;

    /**
     * 业务名字
     */
    @ProtoField(id = 6)
    public String appName;

    /**
     * 修改模式
     */
    @ProtoField(id = 7)
    public int mode;

    /**
     * BaseReq
     */
    @SerializedName(value = "BaseReq")
    @ProtoField(id = 255)
    public PB_Base$BaseReq baseReq;
}
