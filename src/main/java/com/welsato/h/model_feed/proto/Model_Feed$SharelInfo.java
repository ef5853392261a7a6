package com.welsato.h.model_feed.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

public final class Model_Feed$SharelInfo implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 1
    )
    public String shareUrl;
    /**
     * Reuses Model_Feed$ImageUrl, so its width and height read as 0 when unset.
     */
    @ProtoField(
            id = 4
    )
    public Model_Feed$ImageUrl coverImage;
    @ProtoField(
            id = 3
    )
    public String description;
    @ProtoField(
            id = 2
    )
    public String title;
}
