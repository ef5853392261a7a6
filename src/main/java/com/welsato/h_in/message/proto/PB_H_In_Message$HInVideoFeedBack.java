/*
 * Video feedback exchange held as one message: the feedback text and its creation time, the reply
 * text and its time, a title, and separate subtitles for the feedback and the reply.
 */
package com.welsato.h_in.message.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_H_In_Message$HInVideoFeedBack implements Serializable { 
    public static final long serialVersionUID = 0L;
    /**
     * 反馈内容
     */
    @e(id = 1)
    public String feedBackContent;

    /**
     * 反馈内容创建时间
     */
    @e(id = 2)
    public long feedBackCreateTime;

    /**
     * 回复内容
     */
    @e(id = 3)
    public String replyContent;

    /**
     * 反馈回复内容创建时间
     */
    @e(id = 4)
    public long replyCreateTime;

    /**
     * 消息标题
     */
    @e(id = 5)
    public String title;

    /**
     * 反馈副标题
     */
    @e(id = 6)
    public String feedBackSubtitle;

    /**
     * 回复副标题
     */
    @e(id = 7)
    public String replySubtitle;
}
