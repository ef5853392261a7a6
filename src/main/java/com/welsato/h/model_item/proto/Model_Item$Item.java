/*
 * Holds one item as plain public fields with no behaviour: scalar ids, names, counts and flags,
 * plus nested objects for its text bundle, videos, AI solve data, points, fields and OCR result.
 * Every field carries a numeric id in an e annotation, and each list field also carries the
 * REPEATED tag. Nothing in the class initialises its fields, so a new instance has null strings,
 * lists and objects, zero numbers and false flags until something assigns them.
 */
package com.welsato.h.model_item.proto;

import com.welsato.h.model_feedback.proto.Model_Feedback$ItemSubActionContent;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * The e ids already used here are 1 to 30, 100, 101 and 201 to 206. Declaration order does not
 * follow id order, because the fields with ids 100 and 101 are declared after the 200s.
 */
public final class Model_Item$Item implements Serializable{
    @e(
        id = 1
    )
    public long itemId;
    @e(
        id = 2
    )
    public int version;
    /**
     * Holds the content, answer, hint and remark strings. It is null on a new instance, so readers
     * must check it before reaching those strings.
     */
    @e(
        id = 3
    )
    public Model_Item$ItemBundler bundler;
    /**
     * 视频
     */
    @e(
        id = 4,
        tag = e.a.REPEATED
    )
    public List<String> videoInfos;
    /**
     * 收藏
     */
    @e(
        id = 5
    )
    public boolean collected;
    @e(
        id = 6
    )
    public String subject;
    /**
     * 上次观看时间
     */
    @e(
        id = 7
    )
    public int lastWatchAt;
    @e(
        id = 8
    )
    public String structQuestionModel;
    @e(
        id = 9
    )
    public long exerciseCatalogId;
    @e(
        id = 10
    )
    public String exerciseName;
    @e(
        id = 11
    )
    public long chapterCatalogId;
    @e(
        id = 12
    )
    public String chapterName;
    @e(
        id = 13
    )
    public long bookId;
    @e(
        id = 14
    )
    public String bookName;
    @e(
        id = 15
    )
    public int no;
    @e(
        id = 16
    )
    public int itemType;
    @e(
        id = 17
    )
    public int subjectId;
    @e(
        id = 18
    )
    public int grade;
    /**
     * Its type comes from the feedback package, so this item model depends on that package as well
     * as on its own.
     */
    @e(
        id = 19
    )
    public Model_Feedback$ItemSubActionContent itemActionContent;
    /**
     * itemVideos, pointVideo and similarItemVideo all use ItemVideo, so a field added to that
     * class shows up in all three places.
     */
    @e(
        id = 20,
        tag = e.a.REPEATED
    )
    public List<Model_Item$ItemVideo> itemVideos;
    @e(
        id = 21
    )
    public long wrongItemId;
    /**
     * Holds the AI solve data. Its presence is not tied in code to the enableAISolve flag, so each
     * value is read on its own.
     */
    @e(
        id = 22
    )
    public Model_Item$ItemAISolve aiSolve;
    /**
     * 是不是纠错流程
     */
    @e(
        id = 23
    )
    public boolean errorCorrection;
    @e(
        id = 24
    )
    public Model_Item$ItemVideo pointVideo;
    /**
     * 是否可以查看ai查看
     */
    @e(
        id = 25
    )
    public boolean enableAISolve;
    @e(
        id = 26
    )
    public Model_Item$ItemVideo similarItemVideo;
    /**
     * item语言选择
     */
    @e(
        id = 27
    )
    public int language;
    @e(
        id = 28,
        tag = e.a.REPEATED
    )
    public List<Model_Item$ItemPoint> points;
    @e(
        id = 29,
        tag = e.a.REPEATED
    )
    public List<Model_Item$ItemField> fields;
    @e(
        id = 30
    )
    public Model_Item$OcrResult ocrResult;
    @e(
        id = 201
    )
    public String keyToken;
    @e(
        id = 202
    )
    public String playAuthToken;
    /**
     * 题目标题
     */
    @e(
        id = 203
    )
    public String itemTitle;
    /**
     * 题目介绍
     */
    @e(
        id = 204
    )
    public String itemDescription;
    /**
     * 上次做题答案key
     */
    @e(
        id = 205
    )
    public String quizLastSubmitAnswerKey;
    /**
     * Kept as a String, unlike the int lastWatchAt, so any time arithmetic on it needs parsing
     * first.
     */
    @e(
        id = 206
    )
    public String createTime;
    /**
     * 视频预加载大小
     */
    @e(
        id = 100
    )
    public int videoPreloadSize;
    /**
     * 水印
     */
    @e(
        id = 101
    )
    public String videoWaterMark;
    /**
     * Fixed at 0L. Java serialization checks this value when reading a stored instance, so
     * changing it stops earlier serialized objects from loading.
     */
    public static final long serialVersionUID = 0L;


}
