package com.welsato.h.model_feed.proto;

import com.google.gson.annotations.SerializedName;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

public final class Model_Feed$GroupCell implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 5
    )
    public Model_Feed$MediaAccountInfo author;
    @ProtoField(
            id = 7
    )
    public Model_Feed$CountInfo count;
    @ProtoField(
            id = 1
    )
    public long groupId;
    /**
     * Gson reads and writes this under the exact key "Hot", whatever naming applies to other
     * fields.
     */
    @ProtoField(
            id = 9
    )
    @SerializedName("Hot")
    public boolean hot;
    @ProtoField(
            id = 4,
            tag = ProtoField.Tag.REPEATED
    )
    public List<Model_Feed$ImageUrl> imageList;
    @ProtoField(
            id = 10
    )
    public boolean noArticle;
    @ProtoField(
            id = 6
    )
    public long publishTime;
    @ProtoField(
            id = 8
    )
    public Model_Feed$RelationInfo relation;
    @ProtoField(
            id = 3
    )
    public String text;
    /**
     * Likewise, Gson stores this under "Title" with a capital T.
     */
    @ProtoField(
            id = 2
    )
    @SerializedName("Title")
    public String title;
}
