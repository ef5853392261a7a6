package com.welsato.h.library.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Reports where the user stopped watching a video (lastWatchAt, seconds).
 */
public final class PB_Library$ReportVideoProgressReq implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long itemId;
    @ProtoField(id = 2)
    public String vid;
    @ProtoField(id = 3)
    public int lastWatchAt;
    @ProtoField(id = 4)
    public Map<String, String> extra;
    @ProtoField(id = 5)
    public int videoBizType;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
