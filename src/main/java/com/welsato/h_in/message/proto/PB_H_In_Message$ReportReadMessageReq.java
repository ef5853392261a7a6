package com.welsato.h_in.message.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reports the listed message IDs as read; repeated 64-bit IDs go under proto id 1.
 */
public final class PB_H_In_Message$ReportReadMessageReq implements Serializable { 
    public static final long serialVersionUID = 0L;
    /**
     * 公共参数
     */
    @SerializedName("BaseReq")
    @ProtoField(id = 255)
    public PB_Base$BaseReq baseReq;

    /**
     * 上报已读的消息id
     */
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<Long> messageIds;
}
