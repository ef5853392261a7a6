package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * classes, schoolTypes and subjects hold boxed Integers and stay null until assigned. resumeToskey
 * is a single String.
 */
public final class PB_Activity_In$TeacherRecruitSubmitReq implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @ProtoField(id = 3, tag = ProtoField.Tag.REPEATED)
    public List<Integer> classes;
    @ProtoField(id = 5)
    public String resumeToskey;
    @ProtoField(id = 4, tag = ProtoField.Tag.REPEATED)
    public List<Integer> schoolTypes;
    @ProtoField(id = 2, tag = ProtoField.Tag.REPEATED)
    public List<Integer> subjects;
    @ProtoField(id = 1)
    public String teacherId;
}
