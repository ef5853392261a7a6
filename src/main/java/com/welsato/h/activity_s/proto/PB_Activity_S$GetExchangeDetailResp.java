package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Exchange detail: a card code string plus a repeated list of image strings, both null until set.
 */
public final class PB_Activity_S$GetExchangeDetailResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 卡码
     */
    @ProtoField(id = 1)
    public String cardCode;

    /**
     * 图片列表
     */
    @ProtoField(id = 2, tag = ProtoField.Tag.REPEATED)
    public List<String> images;

    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
