package com.welsato.h.share.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the share link and text of a source (solution, video, practice) for a share channel.
 */
public final class PB_Share$ShareCommReq implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public int shareType;
    @ProtoField(id = 2)
    public long sourceID;
    @ProtoField(id = 3)
    public int channel;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
