package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeBook;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeSubjectTree;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$GetPracticeBookResp implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public Model_Practice$PracticeSubjectTree tree;
    @ProtoField(id = 2)
    public Model_Practice$PracticeBook book;
    @ProtoField(id = 3)
    public int grade;
    @ProtoField(id = 4)
    public int board;
    /**
     * tolerantChoice is an int, not a boolean, and reads as 0 when unset.
     */
    @ProtoField(id = 5)
    public int tolerantChoice;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
