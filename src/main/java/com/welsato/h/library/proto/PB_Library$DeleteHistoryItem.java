package com.welsato.h.library.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * One history record to delete: its data type, item id and the search it came from.
 */
public final class PB_Library$DeleteHistoryItem implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int dataType;
    @e(id = 2)
    public long itemId;
    @e(id = 3)
    public long searchId;
}
