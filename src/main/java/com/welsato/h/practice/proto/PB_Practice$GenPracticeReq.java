package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$GenPracticeReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * treeId is an int, capped at 2147483647. treeId64 at id 7 is a separate long field and is not
     * derived from treeId.
     */
    @ProtoField(id = 1)
    public int treeId;
    @ProtoField(id = 2)
    public int grade;
    @ProtoField(id = 3)
    public int term;
    @ProtoField(id = 4)
    public int subject;
    @ProtoField(id = 5)
    public int edition;
    @ProtoField(id = 6)
    public boolean printDirectly;
    @ProtoField(id = 7)
    public long treeId64;
    @ProtoField(id = 8)
    public int pointType;
    @ProtoField(id = 9)
    public int genSize;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
