package com.welsato.h.model_library.proto;

import com.welsato.h.model_item.proto.Model_Item$Item;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * Recursive: exercises holds child Catalog objects, so depth is set only by the data. Traversal
 * must handle null lists.
 */
public final class Model_Library$Catalog implements Serializable{
    /**
     * 目录id
     */
    @ProtoField(
        id = 1
    )
    public long catalogId;
    /**
     * 目录名称
     */
    @ProtoField(
        id = 2
    )
    public String name;
    /**
     * 课时数量
     */
    @ProtoField(
        id = 3
    )
    public int videoCount;
    /**
     * 节列表
     */
    @ProtoField(
        id = 4,
        tag = ProtoField.Tag.REPEATED
    )
    public List<Model_Library$Catalog> exercises;
    /**
     * 封面
     */
    @ProtoField(
        id = 5
    )
    public String cover;
    /**
     * 题目指针
     */
    @ProtoField(
        id = 6
    )
    public Model_Item$Item item;
    /**
     * itemCount is stored, not computed from exercises, so the two can disagree.
     */
    @ProtoField(
        id = 7
    )
    public int itemCount;
    /**
     * 历史答题人数
     */
    @ProtoField(
        id = 8
    )
    public int approximateHistoryCount;
    public static final long serialVersionUID = 0L;


}
