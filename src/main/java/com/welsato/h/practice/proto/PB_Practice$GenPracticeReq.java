/*
 * Serializable request holder for generating a practice. It carries an int tree id and a 64-bit
 * tree id, grade, term, subject, edition, a print-directly flag, point type, generation size, and
 * a base request under the Gson key "BaseReq".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$GenPracticeReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int treeId;
    @e(id = 2)
    public int grade;
    @e(id = 3)
    public int term;
    @e(id = 4)
    public int subject;
    @e(id = 5)
    public int edition;
    @e(id = 6)
    public boolean printDirectly;
    @e(id = 7)
    public long treeId64;
    @e(id = 8)
    public int pointType;
    @e(id = 9)
    public int genSize;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
