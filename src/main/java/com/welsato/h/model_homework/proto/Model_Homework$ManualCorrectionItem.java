/*
 * Records one item marked on a page during manual correction. It is linked to its homework and
 * page by ids and placed on the page by a Model_Homework$Point, and
 * Model_Homework$ManualCorrectionPage gathers these records in its items list.
 */
package com.welsato.h.model_homework.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_Homework$ManualCorrectionItem implements Serializable {

    /**
     * 题目id
     */
    @e(id = 1)
    public long itemId;

    /**
     * 页面id
     */
    @e(id = 2)
    public long pageId;

    /**
     * 作业id
     */
    @e(id = 3)
    public long homeworkId;

    /**
     * 创建者id
     */
    @e(id = 4)
    public long creatorId;

    /**
     * 题目内容
     */
    @e(id = 5)
    public String content;

    /**
     * 题目方向
     */
    @e(id = 6)
    public int direction;

    /**
     * 题目坐标
     */
    @e(id = 7)
    public Model_Homework$Point point;

    /**
     * 作答结果
     */
    @e(id = 8)
    public int result;

    /**
     * 首次标注时间
     */
    @e(id = 9)
    public long insertTime;

    /**
     * 更新时间(上次标注时间)
     */
    @e(id = 10)
    public long updateTime;

    /**
     * Java serialization checks this value when reading, so changing it makes earlier serialized
     * instances unreadable.
     */
    public static final long serialVersionUID = 0L;
}
