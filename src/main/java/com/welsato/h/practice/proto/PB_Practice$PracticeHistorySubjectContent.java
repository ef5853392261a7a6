package com.welsato.h.practice.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Element of PracticeHistorySubjectResp.subs, pairing an int id with a name.
 */
public final class PB_Practice$PracticeHistorySubjectContent implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public int subjectId;
    @ProtoField(id = 2)
    public String subjectName;
}
