package com.welsato.h.model_library.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * chapters holds Catalog trees. videoCount and itemCount are stored values, not sums over
 * chapters, so they may differ from them.
 */
public final class Model_Library$Textbook implements Serializable{
    @ProtoField(
        id = 1
    )
    public long bookId;
    @ProtoField(
        id = 2
    )
    public int subject;
    /**
     * 封面
     */
    @ProtoField(
        id = 3
    )
    public String cover;
    /**
     * 章列表
     */
    @ProtoField(
        id = 4,
        tag = ProtoField.Tag.REPEATED
    )
    public List<Model_Library$Catalog> chapters;
    /**
     * 版本
     */
    @ProtoField(
        id = 5
    )
    public int board;
    /**
     * 年级
     */
    @ProtoField(
        id = 6
    )
    public int grade;
    /**
     * 书本名称
     */
    @ProtoField(
        id = 7
    )
    public String name;
    /**
     * 课时数量
     */
    @ProtoField(
        id = 8
    )
    public int videoCount;
    /**
     * type is an int with no set of allowed values defined here.
     */
    @ProtoField(
        id = 9
    )
    public int type;
    /**
     * 题目数量
     */
    @ProtoField(
        id = 10
    )
    public int itemCount;
    /**
     * 历史答题人数
     */
    @ProtoField(
        id = 11
    )
    public int approximateHistoryCount;
    @ProtoField(
        id = 12
    )
    public String chaptersBottomText;
    public static final long serialVersionUID = 0L;


}
