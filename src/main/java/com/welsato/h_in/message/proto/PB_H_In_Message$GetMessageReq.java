/*
 * Request that fetches inbox messages by ID. messageIds lists the Long IDs to load, and baseReq
 * carries the shared header, named BaseReq for Gson.
 */
package com.welsato.h_in.message.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_H_In_Message$GetMessageReq implements Serializable { 
    public static final long serialVersionUID = 0L;
    /**
     * 公共请求
     */
    @SerializedName("BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;

    /**
     * 待拉取消息id
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<Long> messageIds;
}
