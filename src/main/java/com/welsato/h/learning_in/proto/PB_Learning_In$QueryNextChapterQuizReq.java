package com.welsato.h.learning_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import com.google.gson.annotations.SerializedName;
import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

public final class PB_Learning_In$QueryNextChapterQuizReq implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public int grade;
    @ProtoField(id = 2)
    public int subject;
    @ProtoField(id = 3)
    public int catalogId;
    /**
     * Sent as is. Nothing in this class bounds it, so zero or negative values go out.
     */
    @ProtoField(id = 4)
    public int count;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
