/*
 * Request value for one page of exchange data, given as an int page number and an int page size
 * plus the base request; unset values default to 0.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetExchangePageInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 页码
     */
    @e(id = 1)
    public int pageNo;

    /**
     *  分页尺寸
     */
    @e(id = 2)
    public int pageSize;

    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
