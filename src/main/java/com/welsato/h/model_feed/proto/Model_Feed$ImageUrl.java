package com.welsato.h.model_feed.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

public final class Model_Feed$ImageUrl implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 1
    )
    public String url;
    /**
     * Holds several Model_Feed$Url entries beside the single url field; null until assigned.
     */
    @ProtoField(
            id = 3,
            tag = ProtoField.Tag.REPEATED
    )
    public List<Model_Feed$Url> urlList;
    @ProtoField(
            id = 5
    )
    public int height;
    @ProtoField(
            id = 4
    )
    public String uri;
    @ProtoField(
            id = 2
    )
    public int width;
}
