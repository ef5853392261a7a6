/*
 * Request naming the inbox messages to delete as a repeated list of Long IDs. It also carries the
 * shared request header, which Gson serializes as BaseReq.
 */
package com.welsato.h_in.message.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_H_In_Message$DeleteMessageReq implements Serializable { 
    public static final long serialVersionUID = 0L;
    /**
     * 公共参数
     */
    @SerializedName("BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;

    /**
     * 要删除的消息id
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<Long> messageIds;
}
