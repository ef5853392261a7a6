package com.welsato.h.library.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * One history record to delete: its data type, item id and the search it came from.
 */
public final class PB_Library$DeleteHistoryItem implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public int dataType;
    @ProtoField(id = 2)
    public long itemId;
    @ProtoField(id = 3)
    public long searchId;
}
