/*
 * Describes one wrong item by its ids, origin, subject and type codes, plain text, answer, image
 * link, size and timestamps, plus the Model_Item$Item it refers to.
 */
package com.welsato.h.model_homework.proto;

import com.welsato.h.model_item.proto.Model_Item$Item;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * Shares wrongItemId, itemType, subject, width, height and the timestamps with
 * Model_Homework$WrongItem. It differs in naming the owner userId rather than creatorId and in
 * storing its origin as the int from rather than a string.
 */
public final class Model_Homework$WrongItemInfo implements Serializable {

    /**
     * 错题id
     */
    @e(id = 1)
    public long wrongItemId;

    /**
     * 错题类型
     */
    @e(id = 2)
    public int wrongItemType;

    /**
     * 错题来源
     */
    @e(id = 3)
    public int from;

    /**
     * 题目id
     */
    @e(id = 4)
    public long matrixItemId;

    /**
     * 题目图片
     */
    @e(id = 5)
    public String img;

    /**
     * 题目科目
     */
    @e(id = 6)
    public int subject;

    /**
     * 题目类型
     */
    @e(id = 7)
    public int itemType;

    /**
     * 题目纯文本
     */
    @e(id = 8)
    public String content;

    /**
     * 题目答案
     */
    @e(id = 9)
    public String answer;

    /**
     * 用户id
     */
    @e(id = 10)
    public long userId;

    /**
     * 插入时间
     */
    @e(id = 11)
    public long insertTime;

    /**
     * 更新时间
     */
    @e(id = 12)
    public long updateTime;

    /**
     * 题目
     */
    @e(id = 13)
    public Model_Item$Item item;

    /**
     * 题目宽度
     */
    @e(id = 14)
    public double width;

    /**
     * 题目高度
     */
    @e(id = 15)
    public double height;

    public static final long serialVersionUID = 0L;
}
