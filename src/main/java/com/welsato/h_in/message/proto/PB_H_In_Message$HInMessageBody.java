/*
 * Body of an inbox message with three detail slots: video feedback, app feedback and notification.
 * Nothing in this class limits how many of them are set.
 */
package com.welsato.h_in.message.proto;

import com.welsato.h.inbox_message.proto.PB_InboxMessage$Notification;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_H_In_Message$HInMessageBody implements Serializable { 
    public static final long serialVersionUID = 0L;
    /**
     * 视频反馈消息详情
     */
    @e(id = 1)
    public PB_H_In_Message$HInVideoFeedBack videoFeedBack;

    /**
     * app反馈消息详情
     */
    @e(id = 2)
    public PB_H_In_Message$HInAppFeedBack appFeedBack;

    /**
     * 通知消息详情
     */
    @e(id = 3)
    public PB_InboxMessage$Notification notification;
}
