package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Practice$SubmitQuizQuitFeedbackReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * reasonId is a list, so one submission can carry several reasons. A List does not prevent
     * duplicate ids.
     */
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<Integer> reasonId;
    @ProtoField(id = 2)
    public long bookId;
    @ProtoField(id = 3)
    public long practiceId;
    @ProtoField(id = 4)
    public int subjectId;
    @ProtoField(id = 5)
    public int board;
    @ProtoField(id = 6)
    public int grade;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
