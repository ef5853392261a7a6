package com.welsato.h.model_homework.proto;

import com.welsato.h.model_item.proto.Model_Item$Item;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Wrong-item record with text, answer and a nested Model_Item$Item. Unlike WrongItem, the source
 * is an int ("from") and the owner is userId. Width and height are doubles.
 */
public final class Model_Homework$WrongItemInfo implements Serializable {

    /**
     * 错题id
     */
    @ProtoField(id = 1)
    public long wrongItemId;

    /**
     * 错题类型
     */
    @ProtoField(id = 2)
    public int wrongItemType;

    /**
     * 错题来源
     */
    @ProtoField(id = 3)
    public int from;

    /**
     * 题目id
     */
    @ProtoField(id = 4)
    public long matrixItemId;

    /**
     * 题目图片
     */
    @ProtoField(id = 5)
    public String img;

    /**
     * 题目科目
     */
    @ProtoField(id = 6)
    public int subject;

    /**
     * 题目类型
     */
    @ProtoField(id = 7)
    public int itemType;

    /**
     * 题目纯文本
     */
    @ProtoField(id = 8)
    public String content;

    /**
     * 题目答案
     */
    @ProtoField(id = 9)
    public String answer;

    /**
     * 用户id
     */
    @ProtoField(id = 10)
    public long userId;

    /**
     * 插入时间
     */
    @ProtoField(id = 11)
    public long insertTime;

    /**
     * 更新时间
     */
    @ProtoField(id = 12)
    public long updateTime;

    /**
     * 题目
     */
    @ProtoField(id = 13)
    public Model_Item$Item item;

    /**
     * 题目宽度
     */
    @ProtoField(id = 14)
    public double width;

    /**
     * 题目高度
     */
    @ProtoField(id = 15)
    public double height;

    /**
     * Fixed at 0; changing it stops earlier serialized instances from deserializing.
     */
    public static final long serialVersionUID = 0L;
}
