/*
 * Checks for new square questions without fetching them; its grade and subject lists have the same
 * List<Integer> shape as in PB_SSUGC$IndexPublicQuestionReq, and the answer is one refresh flag.
 */
package com.welsato.h.ssugc.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Asks whether questions newer than latestQuestionId were asked in some grades and subjects.
 */
public final class PB_SSUGC$IndexPublicQuestionRefreshReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<Integer> grades;
    @e(id = 2, tag = e.a.REPEATED)
    public List<Integer> subjects;
    /**
     * A long, the same type as latestQuestionId in PB_SSUGC$IndexPublicQuestionResp.
     */
    @e(id = 3)
    public long latestQuestionId;
    @e(id = 4)
    public String indexPassThrough;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
