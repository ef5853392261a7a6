package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Practice$GetQuizQuitReasonListResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Each QuizQuitReason pairs an int reasonId with its reasonDesc text.
     */
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<PB_Practice$QuizQuitReason> reasons;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
