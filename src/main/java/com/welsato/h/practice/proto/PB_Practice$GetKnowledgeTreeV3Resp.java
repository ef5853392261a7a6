package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_comm.proto.Model_Common$CommonKnowledgeTree;
import com.welsato.h.model_practice.proto.Model_Practice$KnowledgeNode;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeAchievement;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Practice$GetKnowledgeTreeV3Resp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * nodes is a list, where V2Resp has a single tree.
     */
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<Model_Practice$KnowledgeNode> nodes;
    @ProtoField(id = 2)
    public Model_Common$CommonKnowledgeTree metaTree;
    /**
     * Subject and edition come before grade and term here, the reverse of V2Resp. Copying values
     * by id between the two classes puts them in the wrong fields.
     */
    @ProtoField(id = 3)
    public int userSubject;
    @ProtoField(id = 4)
    public int userEdition;
    @ProtoField(id = 5)
    public int userGrade;
    @ProtoField(id = 6)
    public int userTerm;
    @ProtoField(id = 7)
    public Model_Practice$PracticeAchievement achievement;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
