package com.welsato.h.ssugc.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Asks for a page of square questions of some grades and subjects, leaving out the ones already
 * read.
 */
public final class PB_SSUGC$IndexPublicQuestionReq implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<Integer> grades;
    @ProtoField(id = 2, tag = ProtoField.Tag.REPEATED)
    public List<Integer> subjects;
    @ProtoField(id = 3)
    public String passThrough;
    @ProtoField(id = 4, tag = ProtoField.Tag.REPEATED)
    public List<Long> readQuestionIds;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
