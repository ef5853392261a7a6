/*
 * Serializable response holder that carries a flat list of knowledge nodes instead of the single
 * root node the V2 response holds. It also has a common knowledge tree in metaTree, user-prefixed
 * subject, edition, grade and term ints, an achievement model, and a base response stored under
 * the Gson key "BaseResp".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_comm.proto.Model_Common$CommonKnowledgeTree;
import com.welsato.h.model_practice.proto.Model_Practice$KnowledgeNode;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeAchievement;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Practice$GetKnowledgeTreeV3Resp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_Practice$KnowledgeNode> nodes;
    @e(id = 2)
    public Model_Common$CommonKnowledgeTree metaTree;
    @e(id = 3)
    public int userSubject;
    @e(id = 4)
    public int userEdition;
    @e(id = 5)
    public int userGrade;
    @e(id = 6)
    public int userTerm;
    @e(id = 7)
    public Model_Practice$PracticeAchievement achievement;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
