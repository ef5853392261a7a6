/*
 * Asks for items similar to one exam item, named by its long itemId.
 */
package com.welsato.h.mock_exam.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for items similar to one exam item.
 */
public final class PB_Mock_Exam$UserRetakeMockExamItemSimilarItemReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long itemId;
    /**
     * Gson maps the common request header to the JSON key "BaseReq".
     */
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
