package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_image_search.proto.Model_ImageSearch$ImagePreProcessAlgorithmInfo;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class PB_Item$PreSubmitItemSearchReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @ProtoField(id = 3)
    public Model_ImageSearch$ImagePreProcessAlgorithmInfo algorithmInfo;
    @ProtoField(id = 2)
    public int preType;
    /**
     * extra has no initializer, so calling put on a fresh instance throws NullPointerException
     * until a map is assigned.
     */
    @ProtoField(id = 5)
    public Map<String, String> extra;
    @ProtoField(id = 4)
    public String requestId;
    @ProtoField(id = 1)
    public String image;

}
