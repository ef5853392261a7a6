package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * dryRun defaults to false when unassigned; compOpts, customVars, reqComm and activityId all start
 * null.
 */
public final class PB_Bmw$DebugParticipateReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @ProtoField(id = 1)
    public String activityId;
    @ProtoField(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @ProtoField(id = 10)
    public Map<String, Model_Bmw$ActivityCompOpt> compOpts;
    @ProtoField(id = 4)
    public String customVars;
    @ProtoField(id = 3)
    public boolean dryRun;
    @ProtoField(id = 2)
    public Model_Bmw$ActivityRequestComm reqComm;

    public PB_Bmw$DebugParticipateReq() {
    }
}
