/*
 * Properties object of a PB_InboxMessage$Node; its only field here is linkProps, which link nodes
 * fill.
 */
package com.welsato.h.inbox_message.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * Properties of a rich-text node.
 */
public final class PB_InboxMessage$NodeProps implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public PB_InboxMessage$LinkProps linkProps;
}
