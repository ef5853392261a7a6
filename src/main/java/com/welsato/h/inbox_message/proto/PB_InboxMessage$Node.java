package com.welsato.h.inbox_message.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * One node of a line: its type, its text, its children and its props (a link for link nodes).
 */
public final class PB_InboxMessage$Node implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int type;
    @e(id = 2)
    public String text;
    @e(id = 3, tag = e.a.REPEATED)
    public List<PB_InboxMessage$Node> children;
    @e(id = 4)
    public PB_InboxMessage$NodeProps props;
}
