package com.welsato.h.inbox_payload.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.Map;

/**
 * A message pushed over the persistent connection: its ids, type and sub-type say what it is,
 * paramKVs carry its values.
 */
public final class PB_InboxPayload$InboxPayload implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String msgId;
    @e(id = 2)
    public String logId;
    @e(id = 3)
    public int type;
    @e(id = 4)
    public int subType;
    @e(id = 5)
    public Map<String, String> paramKVs;
}
