/*
 * Serializable request holder with a list of Integer reason ids, a book id, a practice id, and
 * subject id, board and grade ints. It also carries a base request under the Gson key "BaseReq".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Practice$SubmitQuizQuitFeedbackReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<Integer> reasonId;
    @e(id = 2)
    public long bookId;
    @e(id = 3)
    public long practiceId;
    @e(id = 4)
    public int subjectId;
    @e(id = 5)
    public int board;
    @e(id = 6)
    public int grade;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
