/*
 * Link target held by PB_InboxMessage$NodeProps for link nodes of the rich text.
 */
package com.welsato.h.inbox_message.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * Target of a link node.
 */
public final class PB_InboxMessage$LinkProps implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String href;
}
