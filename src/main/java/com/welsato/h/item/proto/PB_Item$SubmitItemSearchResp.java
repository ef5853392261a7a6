/*
 * Response to an item-search submit: an asyncResult flag, a long searchId, an item-search result
 * and a list of formula data, under "BaseResp".
 */
package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_formula.proto.Model_Formula$FormulaData;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearch;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Item$SubmitItemSearchResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * A primitive, so it reads false unless the payload sets it; result and formulas have no
     * defaults and may be null.
     */
    @e(id = 1)
    public boolean asyncResult;
    @e(id = 3)
    public long searchId;
    @e(id = 2)
    public Model_ItemSearch$ItemSearch result;
    @e(id = 4, tag = e.a.REPEATED)
    public List<Model_Formula$FormulaData> formulas;

}
