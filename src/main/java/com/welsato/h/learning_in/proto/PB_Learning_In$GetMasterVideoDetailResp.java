package com.welsato.h.learning_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The cards of a master-class chapter and the quiz on it.
 */
public final class PB_Learning_In$GetMasterVideoDetailResp implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<PB_Learning_In$KnowledgeVideoCard> cards;
    @ProtoField(id = 2)
    public PB_Learning_In$KnowledgeQuizModule quiz;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
