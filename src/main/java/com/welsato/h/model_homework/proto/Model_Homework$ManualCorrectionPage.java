/*
 * Describes one manually corrected page by its ids, link, status, comment, subject and score, and
 * carries the Model_Homework$ManualCorrectionItem records marked on it.
 */
package com.welsato.h.model_homework.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class Model_Homework$ManualCorrectionPage implements Serializable {

    /**
     * 页面id
     */
    @e(id = 1)
    public long pageId;

    /**
     * 作业id
     */
    @e(id = 2)
    public long homeworkId;

    /**
     * 页面链接
     */
    @e(id = 3)
    public String pageUrl;

    /**
     * 批阅状态
     */
    @e(id = 4)
    public int status;

    /**
     * 标注时间(第一次)
     */
    @e(id = 5)
    public long insertTime;

    /**
     * 更新时间(最近一次)
     */
    @e(id = 6)
    public long updateTime;

    /**
     * 创建者id
     */
    @e(id = 7)
    public long creatorId;

    /**
     * 页面批语
     */
    @e(id = 8)
    public String comment;

    /**
     * 页面题目科目
     */
    @e(id = 9)
    public int subject;

    /**
     * 题目列表
     */
    @e(id = 10, tag = e.a.REPEATED)
    public List<Model_Homework$ManualCorrectionItem> items;

    /**
     * score is the only field without a descriptive comment. As an int it reads 0 both when never
     * set and when truly zero, so a 0 alone can't tell the two cases apart.
     */
    @e(id = 11)
    public int score;

    public static final long serialVersionUID = 0L;
}
