/*
 * Serializable group content for a feed cell, combining author, counts, relation and an image list
 * with its own text, time and flag fields.
 */
package com.welsato.h.model_feed.proto;

import com.google.gson.annotations.SerializedName;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class Model_Feed$GroupCell implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 5
    )
    public Model_Feed$MediaAccountInfo author;
    @e(
            id = 7
    )
    public Model_Feed$CountInfo count;
    @e(
            id = 1
    )
    public long groupId;
    /**
     * Gson reads and writes this field under the key "Hot", so JSON carrying lowercase "hot"
     * leaves it at false.
     */
    @e(
            id = 9
    )
    @SerializedName("Hot")
    public boolean hot;
    @e(
            id = 4,
            tag = e.a.REPEATED
    )
    public List<Model_Feed$ImageUrl> imageList;
    @e(
            id = 10
    )
    public boolean noArticle;
    @e(
            id = 6
    )
    public long publishTime;
    @e(
            id = 8
    )
    public Model_Feed$RelationInfo relation;
    @e(
            id = 3
    )
    public String text;
    /**
     * Gson uses the capitalized key "Title" here, so JSON carrying lowercase "title" leaves this
     * field null.
     */
    @e(
            id = 2
    )
    @SerializedName("Title")
    public String title;
}
