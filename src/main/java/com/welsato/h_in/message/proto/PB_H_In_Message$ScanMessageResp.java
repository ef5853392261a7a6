/*
 * One page of a scan. It holds the page's messages, newCursor for the next pull, hasMore to say
 * whether another page exists, readCursor for the read position, and the shared header named
 * BaseResp.
 */
package com.welsato.h_in.message.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_H_In_Message$ScanMessageResp implements Serializable { 
    public static final long serialVersionUID = 0L;
    /**
     * 是否还有更多消息
     */
    @e(id = 1)
    public boolean hasMore;

    /**
     * 下一次拉消息的游标
     */
    @e(id = 2)
    public long newCursor;

    /**
     * 已读游标
     */
    @e(id = 4)
    public long readCursor;

    /**
     * 消息列表
     */
    @e(id = 3, tag = e.a.REPEATED)
    public List<PB_H_In_Message$HInInboxMessage> messages;

    /**
     * 公共回参
     */
    @SerializedName("BaseResp")
    @e(id = 255)
    public PB_Base$BaseResp baseResp;
}
