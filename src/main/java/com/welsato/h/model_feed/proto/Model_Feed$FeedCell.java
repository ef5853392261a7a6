/*
 * Serializable feed entry that wraps a Model_Feed$GroupCell with cell-level metadata such as ids,
 * time, scheme and recommend type.
 */
package com.welsato.h.model_feed.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_Feed$FeedCell implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 5
    )
    public Model_Feed$GroupCell groupCell;
    @e(
            id = 3
    )
    public long behotTime;
    @e(
            id = 4
    )
    public String logPb;
    @e(
            id = 1
    )
    public long cellId;
    @e(
            id = 6
    )
    public String scheme;
    @e(
            id = 7
    )
    public String recommendType;
    /**
     * Stored as a plain int; Model_Feed$CellType.findByValue turns 0 or 1 into an entry and any
     * other value, such as 2, into null.
     */
    @e(
            id = 2
    )
    public int cellType;
}
