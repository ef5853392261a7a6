package com.welsato.h.share.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * The page url behind a share code and its extra values.
 */
public final class PB_Share$ExchangeUrlResp implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public String url;
    @ProtoField(id = 2)
    public Map<String, String> extra;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
