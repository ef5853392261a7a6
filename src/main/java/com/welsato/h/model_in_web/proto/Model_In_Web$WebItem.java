/*
 * Serializable item aggregate: key, id and version, catalog placement by grade, board, subject,
 * book, chapter and exercise, content in a Model_In_Web$WebItemBundler, a Model_In_Web$OcrResult,
 * video entries and vote counts. Only itemKey has a Gson key override; the other fields keep their
 * Java names as keys. Ids in this class run from 1 to 24 with none missing, and the declaration
 * order is unrelated to them.
 */
package com.welsato.h.model_in_web.proto;

import com.google.gson.annotations.SerializedName;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class Model_In_Web$WebItem implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 16
    )
    public String keyToken;
    @e(
            id = 3
    )
    public Model_In_Web$WebItemBundler bundler;
    @e(
            id = 4,
            tag = e.a.REPEATED
    )
    public List<String> videoInfos;
    /**
     * Gson uses the key "ItemKey", so a lowercase "itemKey" in JSON does not fill this field and
     * it stays null.
     */
    @e(
            id = 1
    )
    @SerializedName("ItemKey")
    public String itemKey;
    @e(
            id = 5
    )
    public String structQuestionModel;
    @e(
            id = 15
    )
    public int no;
    @e(
            id = 19
    )
    public String itemDescription;
    @e(
            id = 24
    )
    public int downVotes;
    @e(
            id = 14
    )
    public String bookName;
    @e(
            id = 7
    )
    public int grade;
    @e(
            id = 9
    )
    public long exerciseCatalogId;
    @e(
            id = 18
    )
    public String itemTitle;
    @e(
            id = 10
    )
    public String exerciseName;
    @e(
            id = 11
    )
    public long chapterCatalogId;
    @e(
            id = 21
    )
    public Model_In_Web$OcrResult ocrResult;
    @e(
            id = 23
    )
    public int upVotes;
    @e(
            id = 13
    )
    public long bookId;
    @e(
            id = 17
    )
    public String playAuthToken;
    @e(
            id = 8
    )
    public int board;
    /**
     * A String here, not a long as in Model_Formula$FormulaData, so this class does no numeric
     * time handling.
     */
    @e(
            id = 22
    )
    public String createTime;
    @e(
            id = 20
    )
    public long itemId;
    @e(
            id = 6
    )
    public int subject;
    @e(
            id = 2
    )
    public int version;
    @e(
            id = 12
    )
    public String chapterName;
}
