/*
 * Response to a read report that carries only the shared response header, which Gson reads and
 * writes under the name BaseResp.
 */
package com.welsato.h_in.message.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_H_In_Message$ReportReadMessageResp implements Serializable { 
    public static final long serialVersionUID = 0L;
    /**
     * 公共响应
     */
    @SerializedName("BaseResp")
    @e(id = 255)
    public PB_Base$BaseResp baseResp;
}
