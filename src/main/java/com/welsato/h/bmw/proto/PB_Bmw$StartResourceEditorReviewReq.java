package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * type is a plain int code for the editing process kind; relatedId names the linked item.
 */
public final class PB_Bmw$StartResourceEditorReviewReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 资源编辑过程类型
     */
    @ProtoField(id = 1)
    public int type;

    /**
     * 关联id
     */
    @ProtoField(id = 2)
    public String relatedId;

    /**
     * BaseReq
     */
    @SerializedName(value = "BaseReq")
    @ProtoField(id = 255)
    public PB_Base$BaseReq baseReq;
}
