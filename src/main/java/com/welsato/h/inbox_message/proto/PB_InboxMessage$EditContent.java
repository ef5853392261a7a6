package com.welsato.h.inbox_message.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * Rich text of a notification: its plain text and its lines of nodes.
 */
public final class PB_InboxMessage$EditContent implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String rawText;
    @e(id = 2, tag = e.a.REPEATED)
    public List<PB_InboxMessage$LineData> lines;
}
