/*
 * Returns share id template info entries with search info and the shared base response, using bare
 * public fields.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$ListShareIdTemplateResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Declared before the list yet tagged id 2, so the source order of fields does not follow
     * their id order.
     */
    @e(
            id = 2
    )
    public Model_Bmw$SearchInfo searchInfo;
    @e(
            id = 1,
            tag = e.a.REPEATED
    )
    public List<Model_Bmw$ShareIdTemplateInfo> shareIdTemplateInfoList;
    @e(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$ListShareIdTemplateResp() {
    }
}
