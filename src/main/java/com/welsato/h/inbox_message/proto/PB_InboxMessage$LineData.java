/*
 * One line of a notification body, made of nodes kept in list order, held in
 * PB_InboxMessage$EditContent.lines.
 */
package com.welsato.h.inbox_message.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * One line of rich text.
 */
public final class PB_InboxMessage$LineData implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<PB_InboxMessage$Node> contents;
}
