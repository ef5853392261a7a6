package com.welsato.h.inbox_message.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * One line of rich text.
 */
public final class PB_InboxMessage$LineData implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<PB_InboxMessage$Node> contents;
}
