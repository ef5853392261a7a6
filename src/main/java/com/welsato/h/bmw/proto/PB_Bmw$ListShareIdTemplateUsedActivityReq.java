/*
 * Bundles a search option for activities that use a share id template with the shared base
 * request; both fields start null.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$ListShareIdTemplateUsedActivityReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(
            id = 1
    )
    public Model_Bmw$ShareIdTemplateActivitySearchOption searchOpt;
    /**
     * Gson maps this field to the JSON key BaseReq.
     */
    @e(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$ListShareIdTemplateUsedActivityReq() {
    }
}
