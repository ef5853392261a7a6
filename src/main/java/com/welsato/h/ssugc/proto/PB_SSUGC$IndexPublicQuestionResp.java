package com.welsato.h.ssugc.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionCard;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A page of square questions with the paging token, the newest question id and whether more follow.
 */
public final class PB_SSUGC$IndexPublicQuestionResp implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_SSUGC$UgcQuestionCard> questionCards;
    @e(id = 2)
    public String passThrough;
    @e(id = 3)
    public long latestQuestionId;
    @e(id = 4)
    public boolean hasMore;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
