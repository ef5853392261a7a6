package com.welsato.h.inbox_message.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * A notification message: title, send time in seconds and its rich-text body.
 */
public final class PB_InboxMessage$Notification implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String msgTitle;
    @e(id = 2)
    public long msgSendTime;
    @e(id = 3)
    public PB_InboxMessage$EditContent editContent;
}
