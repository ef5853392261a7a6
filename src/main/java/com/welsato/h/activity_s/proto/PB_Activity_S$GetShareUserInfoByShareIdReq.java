/*
 * Request value that looks up a sharing user by a string share id, plus the base request.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetShareUserInfoByShareIdReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Left unassigned, the share id is null rather than an empty string.
     */
    @e(id = 1)
    public String shareId;

    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
