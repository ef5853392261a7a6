/*
 * Holds a whitelist search option plus the shared base request; nothing in this type validates
 * either field.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$ListWhitelistReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(
            id = 1
    )
    public Model_Bmw$WhitelistSearchOption searchOption;
    /**
     * Gson uses the JSON key BaseReq for this field.
     */
    @e(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$ListWhitelistReq() {
    }
}
