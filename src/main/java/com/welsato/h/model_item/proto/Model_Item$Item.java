package com.welsato.h.model_item.proto;

import com.welsato.h.model_feedback.proto.Model_Feedback$ItemSubActionContent;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * Flat holder with public mutable fields and no methods. Any reference or list field may be null,
 * and a primitive never assigned reads as 0 or false, the same as a real zero.
 */
public final class Model_Item$Item implements Serializable{
    @ProtoField(
        id = 1
    )
    public long itemId;
    @ProtoField(
        id = 2
    )
    public int version;
    @ProtoField(
        id = 3
    )
    public Model_Item$ItemBundler bundler;
    /**
     * 视频
     */
    @ProtoField(
        id = 4,
        tag = ProtoField.Tag.REPEATED
    )
    public List<String> videoInfos;
    /**
     * 收藏
     */
    @ProtoField(
        id = 5
    )
    public boolean collected;
    @ProtoField(
        id = 6
    )
    public String subject;
    /**
     * 上次观看时间
     */
    @ProtoField(
        id = 7
    )
    public int lastWatchAt;
    /**
     * Held as a String, not as a Model_Item$StructQuestion, and nothing in this class converts
     * between the two.
     */
    @ProtoField(
        id = 8
    )
    public String structQuestionModel;
    @ProtoField(
        id = 9
    )
    public long exerciseCatalogId;
    @ProtoField(
        id = 10
    )
    public String exerciseName;
    @ProtoField(
        id = 11
    )
    public long chapterCatalogId;
    @ProtoField(
        id = 12
    )
    public String chapterName;
    @ProtoField(
        id = 13
    )
    public long bookId;
    @ProtoField(
        id = 14
    )
    public String bookName;
    @ProtoField(
        id = 15
    )
    public int no;
    @ProtoField(
        id = 16
    )
    public int itemType;
    @ProtoField(
        id = 17
    )
    public int subjectId;
    @ProtoField(
        id = 18
    )
    public int grade;
    @ProtoField(
        id = 19
    )
    public Model_Feedback$ItemSubActionContent itemActionContent;
    @ProtoField(
        id = 20,
        tag = ProtoField.Tag.REPEATED
    )
    public List<Model_Item$ItemVideo> itemVideos;
    /**
     * A second long id beside itemId. The two are separate fields, and nothing here keeps them
     * linked.
     */
    @ProtoField(
        id = 21
    )
    public long wrongItemId;
    @ProtoField(
        id = 22
    )
    public Model_Item$ItemAISolve aiSolve;
    /**
     * 是不是纠错流程
     */
    @ProtoField(
        id = 23
    )
    public boolean errorCorrection;
    @ProtoField(
        id = 24
    )
    public Model_Item$ItemVideo pointVideo;
    /**
     * 是否可以查看ai查看
     */
    @ProtoField(
        id = 25
    )
    public boolean enableAISolve;
    @ProtoField(
        id = 26
    )
    public Model_Item$ItemVideo similarItemVideo;
    /**
     * item语言选择
     */
    @ProtoField(
        id = 27
    )
    public int language;
    @ProtoField(
        id = 28,
        tag = ProtoField.Tag.REPEATED
    )
    public List<Model_Item$ItemPoint> points;
    @ProtoField(
        id = 29,
        tag = ProtoField.Tag.REPEATED
    )
    public List<Model_Item$ItemField> fields;
    @ProtoField(
        id = 30
    )
    public Model_Item$OcrResult ocrResult;
    /**
     * The ids here jump from 30 to 201, and 100 and 101 come after 206 in source order.
     */
    @ProtoField(
        id = 201
    )
    public String keyToken;
    @ProtoField(
        id = 202
    )
    public String playAuthToken;
    /**
     * 题目标题
     */
    @ProtoField(
        id = 203
    )
    public String itemTitle;
    /**
     * 题目介绍
     */
    @ProtoField(
        id = 204
    )
    public String itemDescription;
    /**
     * 上次做题答案key
     */
    @ProtoField(
        id = 205
    )
    public String quizLastSubmitAnswerKey;
    @ProtoField(
        id = 206
    )
    public String createTime;
    /**
     * 视频预加载大小
     */
    @ProtoField(
        id = 100
    )
    public int videoPreloadSize;
    /**
     * 水印
     */
    @ProtoField(
        id = 101
    )
    public String videoWaterMark;
    /**
     * Changing this value makes Java serialization reject instances that were written with the old
     * value.
     */
    public static final long serialVersionUID = 0L;


}
