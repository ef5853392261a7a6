package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Practice$PracticeHistorySubjectResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * subs is a single unpaged list, since the response has no hasMore or offset.
     */
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<PB_Practice$PracticeHistorySubjectContent> subs;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
