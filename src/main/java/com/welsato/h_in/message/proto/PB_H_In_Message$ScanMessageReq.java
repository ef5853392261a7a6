/*
 * Paged scan request over the inbox. cursor is the starting index, reverse flips the scan
 * direction, and count sets how many messages to fetch. baseReq is named BaseReq for Gson.
 */
package com.welsato.h_in.message.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_H_In_Message$ScanMessageReq implements Serializable { 
    public static final long serialVersionUID = 0L;
    /**
     * 当前下标
     */
    @e(id = 1)
    public long cursor;

    /**
     * 是否反向查询
     */
    @e(id = 2)
    public boolean reverse;

    /**
     * 需要拉取数据个数
     */
    @e(id = 3)
    public long count;

    /**
     * 公共字段
     */
    @SerializedName("BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;
}
