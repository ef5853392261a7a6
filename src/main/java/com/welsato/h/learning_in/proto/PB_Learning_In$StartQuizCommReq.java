/*
 * Request holding a long id and an int bizType, which QuizCommBizType.findByValue can map to a
 * constant, plus the base request under the JSON key BaseReq.
 */
package com.welsato.h.learning_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import com.google.gson.annotations.SerializedName;
import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Learning_In$StartQuizCommReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long id;
    @e(id = 2)
    public int bizType;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
