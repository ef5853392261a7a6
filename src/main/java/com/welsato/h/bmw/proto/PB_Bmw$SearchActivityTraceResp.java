package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response paired with SearchActivityTraceReq; activityTraces holds the traces found, searchInfo
 * the search details.
 */
public final class PB_Bmw$SearchActivityTraceResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @SerializedName(value = "BaseResp")
    @ProtoField(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * 列表
     */
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<Model_Bmw$ActivityTrace> activityTraces;

    /**
     * 搜索信息
     */
    @ProtoField(id = 2)
    public Model_Bmw$SearchInfo searchInfo;
}
