package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_formula.proto.Model_Formula$FormulaData;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearch;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Item$SubmitItemSearchResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * asyncResult defaults to false, and result and formulas stay null unless assigned, so check
     * both before use.
     */
    @ProtoField(id = 1)
    public boolean asyncResult;
    @ProtoField(id = 3)
    public long searchId;
    @ProtoField(id = 2)
    public Model_ItemSearch$ItemSearch result;
    @ProtoField(id = 4, tag = ProtoField.Tag.REPEATED)
    public List<Model_Formula$FormulaData> formulas;

}
