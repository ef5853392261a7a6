package com.welsato.h.ssugc.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Asks whether questions newer than latestQuestionId were asked in some grades and subjects.
 */
public final class PB_SSUGC$IndexPublicQuestionRefreshReq implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<Integer> grades;
    @ProtoField(id = 2, tag = ProtoField.Tag.REPEATED)
    public List<Integer> subjects;
    @ProtoField(id = 3)
    public long latestQuestionId;
    @ProtoField(id = 4)
    public String indexPassThrough;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
