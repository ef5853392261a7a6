package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$ListABFlightVersionResp implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * The list object must itself be serializable, or writing the response fails.
     */
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<Model_Bmw$ABFlightVersion> versionList;
}
