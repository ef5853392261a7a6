/*
 * Serializable request holder whose fields match the V2 knowledge tree request: grade, term,
 * subject, edition, and a base request under the Gson key "BaseReq".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$GetKnowledgeTreeV3Req implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int grade;
    @e(id = 2)
    public int term;
    @e(id = 3)
    public int subject;
    @e(id = 4)
    public int edition;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
