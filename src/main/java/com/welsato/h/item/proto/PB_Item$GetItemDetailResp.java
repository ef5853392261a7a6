/*
 * Response carrying the shared "BaseResp" header, one item and a web link object.
 */
package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_in_web.proto.Model_In_Web$WebItemLink;
import com.welsato.h.model_item.proto.Model_Item$Item;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Item$GetItemDetailResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Neither this nor item has a default here, so either may be null when the payload leaves it
     * out.
     */
    @e(id = 2)
    public Model_In_Web$WebItemLink link;
    @e(id = 1)
    public Model_Item$Item item;

}
