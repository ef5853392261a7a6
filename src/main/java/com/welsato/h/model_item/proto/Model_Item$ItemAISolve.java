/*
 * Holds the AI solve data that an Item reaches through its aiSolve field: three strings and two
 * numbers, each tagged with an e id.
 */
package com.welsato.h.model_item.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_Item$ItemAISolve implements Serializable{
    @e(
        id = 1
    )
    public String fullUrl;
    @e(
        id = 2
    )
    public String payload;
    @e(
        id = 3
    )
    public String content;
    /**
     * ai解析类型
     */
    @e(
        id = 4
    )
    public int aiSolveType;
    /**
     * This is a long, while itemType on Item is an int.
     */
    @e(
        id = 5
    )
    public long secondItemType;
    public static final long serialVersionUID = 0L;


}
