/*
 * Request to upload a reward card file by URL for one entity, identified by entityId, with the
 * common BaseReq; the response returns counts of successes, failures and conflicts.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$UploadRewardCardFileReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 资源文件的url
     */
    @e(id = 1)
    public String fileUrl;

    /**
     * 激励id
     */
    @e(id = 2)
    public String entityId;

    /**
     * BaseReq
     */
    @SerializedName(value = "BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;
}
