package com.welsato.h.model_item.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * secondItemType is a long while aiSolveType is an int, so casting between them can truncate.
 */
public final class Model_Item$ItemAISolve implements Serializable{
    @ProtoField(
        id = 1
    )
    public String fullUrl;
    @ProtoField(
        id = 2
    )
    public String payload;
    @ProtoField(
        id = 3
    )
    public String content;
    /**
     * ai解析类型
     */
    @ProtoField(
        id = 4
    )
    public int aiSolveType;
    @ProtoField(
        id = 5
    )
    public long secondItemType;
    public static final long serialVersionUID = 0L;


}
