package com.welsato.h.inbox_message.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Target of a link node.
 */
public final class PB_InboxMessage$LinkProps implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public String href;
}
