/*
 * Response pairing the shared base header, which Gson writes under "BaseResp", with a list of
 * items.
 */
package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_item.proto.Model_Item$Item;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Item$GetHotItemListResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Nothing here initialises the list, so a list that is left out stays null rather than empty.
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_Item$Item> items;

}
