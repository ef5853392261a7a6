package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$Practice;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Practice$PracticeHistoryItemListResp implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    @SerializedName("has_more")
    public boolean hasMore;
    @ProtoField(id = 2)
    public long offset;
    /**
     * Same paging layout as GetDailyQuizHistoryResp, but the list is named practices. It is null
     * when unset.
     */
    @ProtoField(id = 3, tag = ProtoField.Tag.REPEATED)
    public List<Model_Practice$Practice> practices;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
