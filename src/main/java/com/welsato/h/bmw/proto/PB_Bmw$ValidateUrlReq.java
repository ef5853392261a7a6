package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Asks for each url in urls to be checked.
 */
public final class PB_Bmw$ValidateUrlReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * urls
     */
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<String> urls;

    /**
     * BaseReq
     */
    @SerializedName(value = "BaseReq")
    @ProtoField(id = 255)
    public PB_Base$BaseReq baseReq;
}
