package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Sends every Model_Bmw$Property to update in a single request.
 */
public final class PB_Bmw$UpdatePropertiesReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * properties
     */
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<Model_Bmw$Property> properties;

    /**
     * BaseReq
     */
    @SerializedName(value = "BaseReq")
    @ProtoField(id = 255)
    public PB_Base$BaseReq baseReq;
}
