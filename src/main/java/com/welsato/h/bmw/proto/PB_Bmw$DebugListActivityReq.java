/*
 * Request holder that wraps one search option object with the shared base request; this class does
 * not stop the option from being left null.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$DebugListActivityReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @e(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(id = 1)
    public Model_Bmw$DebugListActivitySearchOption searchOption;

    public PB_Bmw$DebugListActivityReq() {
    }
}
