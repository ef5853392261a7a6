package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * appId defaults to zero; did, odinId, userId and event all start null after construction.
 */
public final class PB_Bmw$DebugReportEventReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @ProtoField(id = 2)
    public int appId;
    @ProtoField(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @ProtoField(id = 5)
    public String did;
    @ProtoField(id = 1)
    public Model_Bmw$TiangongEvent event;
    @ProtoField(id = 3)
    public String odinId;
    @ProtoField(id = 4)
    public String userId;

    public PB_Bmw$DebugReportEventReq() {
    }
}
