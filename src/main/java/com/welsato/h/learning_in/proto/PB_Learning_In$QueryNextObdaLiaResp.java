/*
 * Response holding one PB_Learning_In$SubjectObdaLia and a hasMore flag, plus the shared base
 * response, which Gson reads and writes under the JSON key BaseResp.
 */
package com.welsato.h.learning_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import com.google.gson.annotations.SerializedName;
import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Learning_In$QueryNextObdaLiaResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public PB_Learning_In$SubjectObdaLia subjectObdaLia;
    @e(id = 2)
    public boolean hasMore;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
