/*
 * Serializable response holder for a knowledge tree. It carries a finished count, a long
 * last-unfinished value, a last tree id and a list of GradeInfo entries under the Gson key
 * "GradeInfoList". It also holds the root knowledge node, a grade, a term, and a base response
 * under "BaseResp".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$KnowledgeNode;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Practice$GetKnowledgeTreeResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int finishedSyncPracticeCount;
    @e(id = 2)
    public long lastUnfinishedSyncPractice;
    @e(id = 3)
    public int lastTreeId;
    @e(id = 4, tag = e.a.REPEATED)
    @SerializedName("GradeInfoList")
    public List<PB_Practice$GradeInfo> gradeInfoList;
    @e(id = 5)
    public Model_Practice$KnowledgeNode tree;
    @e(id = 6)
    public int grade;
    @e(id = 7)
    public int term;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
