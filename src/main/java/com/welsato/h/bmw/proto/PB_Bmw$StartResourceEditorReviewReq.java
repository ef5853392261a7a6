/*
 * Request that starts an editor review for a resource, giving an int process type, a related id
 * and the common BaseReq.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The type field is a plain int with no enum check in this class, so any value is passed through
 * as it is.
 */
public final class PB_Bmw$StartResourceEditorReviewReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 资源编辑过程类型
     */
    @e(id = 1)
    public int type;

    /**
     * 关联id
     */
    @e(id = 2)
    public String relatedId;

    /**
     * BaseReq
     */
    @SerializedName(value = "BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;
}
