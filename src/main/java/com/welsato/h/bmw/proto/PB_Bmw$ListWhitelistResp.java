/*
 * Returns whitelist entries, search info and the shared base response as public fields, none of
 * them initialized.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$ListWhitelistResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(
            id = 1,
            tag = e.a.REPEATED
    )
    public List<Model_Bmw$WhiteList> whitelists;
    @e(
            id = 2
    )
    public Model_Bmw$SearchInfo searchInfo;
    /**
     * Uses id 255 like the other base fields, and Gson writes it under the key BaseResp.
     */
    @e(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$ListWhitelistResp() {
    }
}
