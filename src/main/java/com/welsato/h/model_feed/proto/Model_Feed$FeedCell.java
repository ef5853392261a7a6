package com.welsato.h.model_feed.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

public final class Model_Feed$FeedCell implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 5
    )
    public Model_Feed$GroupCell groupCell;
    @ProtoField(
            id = 3
    )
    public long behotTime;
    @ProtoField(
            id = 4
    )
    public String logPb;
    @ProtoField(
            id = 1
    )
    public long cellId;
    @ProtoField(
            id = 6
    )
    public String scheme;
    @ProtoField(
            id = 7
    )
    public String recommendType;
    /**
     * A raw int, not the enum. Model_Feed$CellType.findByValue maps 0 and 1 and returns null for
     * any other value.
     */
    @ProtoField(
            id = 2
    )
    public int cellType;
}
