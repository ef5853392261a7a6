/*
 * Response to PB_Learning_In$GetMasterVideoDetailReq: the video cards of a chapter and one
 * PB_Learning_In$KnowledgeQuizModule with the practice count and best ratio.
 */
package com.welsato.h.learning_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The cards of a master-class chapter and the quiz on it.
 */
public final class PB_Learning_In$GetMasterVideoDetailResp implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<PB_Learning_In$KnowledgeVideoCard> cards;
    /**
     * The correctRatio inside is negative when the quiz was never done.
     */
    @e(id = 2)
    public PB_Learning_In$KnowledgeQuizModule quiz;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
