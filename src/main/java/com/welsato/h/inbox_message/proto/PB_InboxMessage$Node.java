package com.welsato.h.inbox_message.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * One node of a line: its type, its text, its children and its props (a link for link nodes).
 */
public final class PB_InboxMessage$Node implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public int type;
    @ProtoField(id = 2)
    public String text;
    @ProtoField(id = 3, tag = ProtoField.Tag.REPEATED)
    public List<PB_InboxMessage$Node> children;
    @ProtoField(id = 4)
    public PB_InboxMessage$NodeProps props;
}
