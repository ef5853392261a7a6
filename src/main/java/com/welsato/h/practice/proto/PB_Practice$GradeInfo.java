package com.welsato.h.practice.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Has neither baseReq nor baseResp. It is the element type of GetKnowledgeTreeResp.gradeInfoList.
 */
public final class PB_Practice$GradeInfo implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public String name;
    @ProtoField(id = 2)
    public int grade;
    @ProtoField(id = 3)
    public int term;
}
