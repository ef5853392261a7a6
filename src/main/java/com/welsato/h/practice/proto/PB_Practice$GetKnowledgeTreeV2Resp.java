/*
 * Serializable response holder with a finished count, a long last-unfinished value, a last tree
 * id, a root knowledge node and a common knowledge tree in metaTree. It also carries four
 * user-prefixed ints for grade, term, subject and edition, and a base response under the Gson key
 * "BaseResp".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_comm.proto.Model_Common$CommonKnowledgeTree;
import com.welsato.h.model_practice.proto.Model_Practice$KnowledgeNode;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$GetKnowledgeTreeV2Resp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int finishedSyncPracticeCount;
    @e(id = 2)
    public long lastUnfinishedSyncPractice;
    @e(id = 3)
    public int lastTreeId;
    @e(id = 4)
    public Model_Practice$KnowledgeNode tree;
    @e(id = 5)
    public Model_Common$CommonKnowledgeTree metaTree;
    @e(id = 6)
    public int userGrade;
    @e(id = 7)
    public int userTerm;
    @e(id = 8)
    public int userSubject;
    @e(id = 9)
    public int userEdition;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
