/*
 * Serializable request holder with subject, grade and board as ints, plus a base request that Gson
 * names "BaseReq".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$GetPracticeBookReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int subject;
    @e(id = 2)
    public int grade;
    @e(id = 3)
    public int board;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
