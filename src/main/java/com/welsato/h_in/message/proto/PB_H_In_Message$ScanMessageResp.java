package com.welsato.h_in.message.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Proto ids follow the annotations, not the declaration order: readCursor is id 4 and messages is
 * id 3.
 */
public final class PB_H_In_Message$ScanMessageResp implements Serializable { 
    public static final long serialVersionUID = 0L;
    /**
     * 是否还有更多消息
     */
    @ProtoField(id = 1)
    public boolean hasMore;

    /**
     * 下一次拉消息的游标
     */
    @ProtoField(id = 2)
    public long newCursor;

    /**
     * 已读游标
     */
    @ProtoField(id = 4)
    public long readCursor;

    /**
     * 消息列表
     */
    @ProtoField(id = 3, tag = ProtoField.Tag.REPEATED)
    public List<PB_H_In_Message$HInInboxMessage> messages;

    /**
     * 公共回参
     */
    @SerializedName("BaseResp")
    @ProtoField(id = 255)
    public PB_Base$BaseResp baseResp;
}
