package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * searchOption starts null, and this class sets no default search option itself.
 */
public final class PB_Bmw$DebugListActivityReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @ProtoField(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @ProtoField(id = 1)
    public Model_Bmw$DebugListActivitySearchOption searchOption;

    public PB_Bmw$DebugListActivityReq() {
    }
}
