/*
 * Serializable response holder returning a subject tree model, a practice book model, a grade, a
 * board and an int tolerant-choice value. It also carries a base response that Gson maps to
 * "BaseResp".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeBook;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeSubjectTree;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$GetPracticeBookResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public Model_Practice$PracticeSubjectTree tree;
    @e(id = 2)
    public Model_Practice$PracticeBook book;
    @e(id = 3)
    public int grade;
    @e(id = 4)
    public int board;
    @e(id = 5)
    public int tolerantChoice;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
