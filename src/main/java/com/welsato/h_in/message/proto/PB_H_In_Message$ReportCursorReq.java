/*
 * Request that reports a cursor position. maxCursor holds the position and is sent as max_cursor,
 * and the shared header is serialized as BaseReq.
 */
package com.welsato.h_in.message.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_H_In_Message$ReportCursorReq implements Serializable { 
    public static final long serialVersionUID = 0L;
    /**
     * 公共请求
     */
    @SerializedName("BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;

    /**
     * 当前需要移动的游标
     */
    @SerializedName("max_cursor")
    @e(id = 1)
    public long maxCursor;
}
