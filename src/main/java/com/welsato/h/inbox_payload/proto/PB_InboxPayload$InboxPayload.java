package com.welsato.h.inbox_payload.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.Map;

/**
 * A message pushed over the persistent connection: its ids, type and sub-type say what it is,
 * paramKVs carry its values.
 */
public final class PB_InboxPayload$InboxPayload implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public String msgId;
    @ProtoField(id = 2)
    public String logId;
    @ProtoField(id = 3)
    public int type;
    @ProtoField(id = 4)
    public int subType;
    @ProtoField(id = 5)
    public Map<String, String> paramKVs;
}
