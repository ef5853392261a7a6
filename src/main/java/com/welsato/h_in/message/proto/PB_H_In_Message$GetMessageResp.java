/*
 * Response to a fetch by ID. messages holds HInInboxMessage entries, each with its id, type,
 * status, time, index and body, next to the shared header named BaseResp.
 */
package com.welsato.h_in.message.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_H_In_Message$GetMessageResp implements Serializable { 
    public static final long serialVersionUID = 0L;
    /**
     * 公共响应
     */
    @SerializedName("BaseResp")
    @e(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * 拉取的消息
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<PB_H_In_Message$HInInboxMessage> messages;
}
