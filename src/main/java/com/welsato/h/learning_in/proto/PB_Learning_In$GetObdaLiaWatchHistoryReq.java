package com.welsato.h.learning_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for one page (offset, count) of the concept videos watched in a subject.
 */
public final class PB_Learning_In$GetObdaLiaWatchHistoryReq implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public int subject;
    @ProtoField(id = 2)
    public long offset;
    @ProtoField(id = 3)
    public int count;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
