package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearch;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Item$ScanItemSearchHistoryResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * hasMore defaults to false and newCursor to 0; itemSearches stays null unless assigned, so
     * test it first.
     */
    @ProtoField(id = 1)
    public boolean hasMore;
    @ProtoField(id = 2)
    public long newCursor;
    @ProtoField(id = 3, tag = ProtoField.Tag.REPEATED)
    public List<Model_ItemSearch$ItemSearch> itemSearches;

}
