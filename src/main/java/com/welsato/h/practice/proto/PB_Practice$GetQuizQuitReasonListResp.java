/*
 * Serializable response holder with a list of QuizQuitReason entries, each an int id and a text,
 * and a base response under the Gson key "BaseResp".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Practice$GetQuizQuitReasonListResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<PB_Practice$QuizQuitReason> reasons;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
