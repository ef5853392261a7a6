package com.welsato.h.model_in_web.proto;

import com.google.gson.annotations.SerializedName;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * Annotation ids 1 through 24 are each used once, so the next free id is 25.
 */
public final class Model_In_Web$WebItem implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 16
    )
    public String keyToken;
    @ProtoField(
            id = 3
    )
    public Model_In_Web$WebItemBundler bundler;
    /**
     * A list of strings, null until assigned rather than empty.
     */
    @ProtoField(
            id = 4,
            tag = ProtoField.Tag.REPEATED
    )
    public List<String> videoInfos;
    /**
     * Gson uses the key "ItemKey" for this field only; the rest carry no override.
     */
    @ProtoField(
            id = 1
    )
    @SerializedName("ItemKey")
    public String itemKey;
    @ProtoField(
            id = 5
    )
    public String structQuestionModel;
    @ProtoField(
            id = 15
    )
    public int no;
    @ProtoField(
            id = 19
    )
    public String itemDescription;
    @ProtoField(
            id = 24
    )
    public int downVotes;
    @ProtoField(
            id = 14
    )
    public String bookName;
    @ProtoField(
            id = 7
    )
    public int grade;
    @ProtoField(
            id = 9
    )
    public long exerciseCatalogId;
    @ProtoField(
            id = 18
    )
    public String itemTitle;
    @ProtoField(
            id = 10
    )
    public String exerciseName;
    @ProtoField(
            id = 11
    )
    public long chapterCatalogId;
    @ProtoField(
            id = 21
    )
    public Model_In_Web$OcrResult ocrResult;
    @ProtoField(
            id = 23
    )
    public int upVotes;
    @ProtoField(
            id = 13
    )
    public long bookId;
    @ProtoField(
            id = 17
    )
    public String playAuthToken;
    @ProtoField(
            id = 8
    )
    public int board;
    /**
     * Held as a String, unlike the long createTime in Model_Formula$FormulaData.
     */
    @ProtoField(
            id = 22
    )
    public String createTime;
    @ProtoField(
            id = 20
    )
    public long itemId;
    @ProtoField(
            id = 6
    )
    public int subject;
    @ProtoField(
            id = 2
    )
    public int version;
    @ProtoField(
            id = 12
    )
    public String chapterName;
}
