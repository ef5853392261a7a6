/*
 * Describes one wrong item: its type, status, link, origin, details, size, outline points, subject
 * and timestamps, with creatorId as its owner.
 */
package com.welsato.h.model_homework.proto;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * creatorId is declared last but carries e id 3, between itemType and status. Only points has an
 * explicit Gson key, Points.
 */
public final class Model_Homework$WrongItem implements Serializable {

    /**
     * 题目ID
     */
    @e(id = 1)
    public long wrongItemId;

    /**
     * 题目类别
     */
    @e(id = 2)
    public int itemType;

    /**
     * 题目状态
     */
    @e(id = 4)
    public int status;

    /**
     * 题目链接
     */
    @e(id = 5)
    public String itemUrl;

    /**
     * 题目来源
     */
    @e(id = 6)
    public String itemFrom;

    /**
     * 错题详情
     */
    @e(id = 7, tag = e.a.REPEATED)
    public List<Model_Homework$ItemDetail> itemDetails;

    /**
     * 插入时间
     */
    @e(id = 8)
    public long insertTime;

    /**
     * 更新时间
     */
    @e(id = 9)
    public long updateTime;

    /**
     * 题目宽度
     */
    @e(id = 10)
    public double width;

    /**
     * 题目高度
     */
    @e(id = 11)
    public double height;

    /**
     * 题目的几个点
     */
    @e(id = 12, tag = e.a.REPEATED)
    @SerializedName("Points")
    public List<Model_Homework$Point> points;

    /**
     * subject and pointType lack descriptive comments; as ints they read 0 until set.
     */
    @e(id = 13)
    public int subject;

    @e(id = 14)
    public int pointType;

    /**
     * 用户id
     */
    @e(id = 3)
    public long creatorId;

    public static final long serialVersionUID = 0L;
}
