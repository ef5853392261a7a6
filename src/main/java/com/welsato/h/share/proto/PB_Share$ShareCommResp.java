package com.welsato.h.share.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The share link, text and extra of a share.
 */
public final class PB_Share$ShareCommResp implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public String url;
    @ProtoField(id = 2)
    public String text;
    @ProtoField(id = 3)
    public String extra;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
