package com.welsato.h.inbox_message.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * A notification message: title, send time in seconds and its rich-text body.
 */
public final class PB_InboxMessage$Notification implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public String msgTitle;
    @ProtoField(id = 2)
    public long msgSendTime;
    @ProtoField(id = 3)
    public PB_InboxMessage$EditContent editContent;
}
