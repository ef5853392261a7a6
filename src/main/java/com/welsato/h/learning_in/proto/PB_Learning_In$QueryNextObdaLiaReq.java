/*
 * Request holding grade, subject, a long video id and a count, plus the shared base request, which
 * Gson reads and writes under the JSON key BaseReq.
 */
package com.welsato.h.learning_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import com.google.gson.annotations.SerializedName;
import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Learning_In$QueryNextObdaLiaReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int grade;
    @e(id = 2)
    public int subject;
    @e(id = 3)
    public long videoId;
    @e(id = 4)
    public int count;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
