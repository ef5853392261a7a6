/*
 * Describes one catalog node of a library. It holds an id, a name, counts, a cover and an Item.
 * The exercises list nests more Catalog nodes, and Textbook holds a list of these nodes as its
 * chapters.
 */
package com.welsato.h.model_library.proto;

import com.welsato.h.model_item.proto.Model_Item$Item;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class Model_Library$Catalog implements Serializable{
    /**
     * 目录id
     */
    @e(
        id = 1
    )
    public long catalogId;
    /**
     * 目录名称
     */
    @e(
        id = 2
    )
    public String name;
    /**
     * 课时数量
     */
    @e(
        id = 3
    )
    public int videoCount;
    /**
     * 节列表
     */
    @e(
        id = 4,
        tag = e.a.REPEATED
    )
    public List<Model_Library$Catalog> exercises;
    /**
     * 封面
     */
    @e(
        id = 5
    )
    public String cover;
    /**
     * 题目指针
     */
    @e(
        id = 6
    )
    public Model_Item$Item item;
    /**
     * This is an int count stored beside videoCount. Nothing here ties it to the size of the
     * exercises list, so it must be set on its own.
     */
    @e(
        id = 7
    )
    public int itemCount;
    /**
     * 历史答题人数
     */
    @e(
        id = 8
    )
    public int approximateHistoryCount;
    /**
     * Fixed at 0L, so serialized Catalog trees, with their nested Item, depend on this value
     * staying unchanged.
     */
    public static final long serialVersionUID = 0L;


}
