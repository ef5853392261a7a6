package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Ids and declaration order differ: count is 3, offset 2, queryType 4 and subject 1.
 */
public final class PB_Activity_In$GetHomeworkQaIndexReq implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @ProtoField(id = 3)
    public int count;
    @ProtoField(id = 2)
    public int offset;
    @ProtoField(id = 4)
    public int queryType;
    @ProtoField(id = 1)
    public int subject;
}
