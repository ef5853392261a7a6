package com.welsato.h.model_feed.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Annotation ids, not declaration order, identify each field. The nested info objects stay null
 * until assigned.
 */
public final class Model_Feed$ArticleInfo implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 3
    )
    public String title;
    @ProtoField(
            id = 5
    )
    public Model_Feed$MediaAccountInfo author;
    @ProtoField(
            id = 7
    )
    public Model_Feed$CountInfo countInfo;
    @ProtoField(
            id = 1
    )
    public long groupId;
    @ProtoField(
            id = 8
    )
    public Model_Feed$RelationInfo relation;
    @ProtoField(
            id = 2
    )
    public String content;
    @ProtoField(
            id = 4
    )
    public long publishTime;
    @ProtoField(
            id = 6
    )
    public Model_Feed$SharelInfo shareInfo;
}
