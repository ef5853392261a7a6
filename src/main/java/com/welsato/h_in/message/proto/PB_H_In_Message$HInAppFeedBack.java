/*
 * Reply to app feedback as carried inside an inbox message body: a title, the reply text and the
 * reply creation time as a long.
 */
package com.welsato.h_in.message.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_H_In_Message$HInAppFeedBack implements Serializable { 
    public static final long serialVersionUID = 0L;
    /**
     * 消息标题
     */
    @e(id = 1)
    public String title;

    /**
     * 回复内容
     */
    @e(id = 2)
    public String replyContent;

    /**
     * 反馈回复内容创建时间
     */
    @e(id = 3)
    public long replyCreateTime;
}
