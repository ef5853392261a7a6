package com.welsato.h.model_homework.proto;

import app.sdk.rpc.proto.ProtoField;
import app.sdk.rpc.proto.ProtoField.Tag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A wrong-answer item with its region. creatorId has id 3 but is declared last, so positions do
 * not match ids. Points is read from the Gson key "Points", and each point uses "X" and "Y".
 */
public final class Model_Homework$WrongItem implements Serializable {

    /**
     * 题目ID
     */
    @ProtoField(id = 1)
    public long wrongItemId;

    /**
     * 题目类别
     */
    @ProtoField(id = 2)
    public int itemType;

    /**
     * 题目状态
     */
    @ProtoField(id = 4)
    public int status;

    /**
     * 题目链接
     */
    @ProtoField(id = 5)
    public String itemUrl;

    /**
     * 题目来源
     */
    @ProtoField(id = 6)
    public String itemFrom;

    /**
     * 错题详情
     */
    @ProtoField(id = 7, tag = Tag.REPEATED)
    public List<Model_Homework$ItemDetail> itemDetails;

    /**
     * 插入时间
     */
    @ProtoField(id = 8)
    public long insertTime;

    /**
     * 更新时间
     */
    @ProtoField(id = 9)
    public long updateTime;

    /**
     * 题目宽度
     */
    @ProtoField(id = 10)
    public double width;

    /**
     * 题目高度
     */
    @ProtoField(id = 11)
    public double height;

    /**
     * 题目的几个点
     */
    @ProtoField(id = 12, tag = Tag.REPEATED)
    @SerializedName("Points")
    public List<Model_Homework$Point> points;

    /**
     * Raw int with no range checked here.
     */
    @ProtoField(id = 13)
    public int subject;

    /**
     * Raw int with no range checked here.
     */
    @ProtoField(id = 14)
    public int pointType;

    /**
     * 用户id
     */
    @ProtoField(id = 3)
    public long creatorId;

    /**
     * Fixed at 0; changing it stops earlier serialized instances from deserializing.
     */
    public static final long serialVersionUID = 0L;
}
