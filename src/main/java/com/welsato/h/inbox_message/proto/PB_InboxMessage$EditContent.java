package com.welsato.h.inbox_message.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * Rich text of a notification: its plain text and its lines of nodes.
 */
public final class PB_InboxMessage$EditContent implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public String rawText;
    @ProtoField(id = 2, tag = ProtoField.Tag.REPEATED)
    public List<PB_InboxMessage$LineData> lines;
}
