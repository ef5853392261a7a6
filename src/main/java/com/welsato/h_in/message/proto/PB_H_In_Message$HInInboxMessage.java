/*
 * One inbox entry: a body holding the detail, a message id, integer type and status codes, a
 * creation time and an index. Only createTime is renamed for Gson, to create_time.
 */
package com.welsato.h_in.message.proto;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_H_In_Message$HInInboxMessage implements Serializable { 
    public static final long serialVersionUID = 0L;
    /**
     * 消息体
     */
    @e(id = 1)
    public PB_H_In_Message$HInMessageBody body;

    /**
     * 消息id
     */
    @e(id = 2)
    public long messageId;

    /**
     * 消息类型
     */
    @e(id = 3)
    public int type;

    /**
     * 消息状态
     */
    @e(id = 4)
    public int status;

    /**
     * 消息创建时间
     */
    @SerializedName("create_time")
    @e(id = 5)
    public long createTime;

    /**
     * 消息下标
     */
    @e(id = 6)
    public long index;
}
