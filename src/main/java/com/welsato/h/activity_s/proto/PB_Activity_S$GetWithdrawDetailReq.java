/*
 * Request value that names one withdrawal by a long id, plus the base request.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetWithdrawDetailReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * The id is the only parameter; unset, it stays 0.
     */
    @e(id = 1)
    public long withdrawId;

    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
