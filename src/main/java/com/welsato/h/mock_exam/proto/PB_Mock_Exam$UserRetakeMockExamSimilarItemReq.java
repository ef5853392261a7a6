/*
 * Request holder carrying a base request, serialized by Gson under the key "BaseReq", together
 * with the long examRecordId of one exam record.
 */
package com.welsato.h.mock_exam.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Mock_Exam$UserRetakeMockExamSimilarItemReq implements Serializable {
    public static final long serialVersionUID = 0;
    @SerializedName("BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;
    /**
     * Stays 0 when never set.
     */
    @e(id = 1)
    public long examRecordId;
}
