package com.welsato.h.model_feed.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Wraps one url string, as listed in Model_Feed$ImageUrl.urlList.
 */
public final class Model_Feed$Url implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 1
    )
    public String url;
}
