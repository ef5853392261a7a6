package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Paging request; pageNo and pageSize are plain ints with no range checks in this class.
 */
public final class PB_Activity_S$GetExchangePageInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 页码
     */
    @ProtoField(id = 1)
    public int pageNo;

    /**
     *  分页尺寸
     */
    @ProtoField(id = 2)
    public int pageSize;

    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
