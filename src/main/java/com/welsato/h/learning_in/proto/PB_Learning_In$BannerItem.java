package com.welsato.h.learning_in.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * One banner: its id, image and the link it opens.
 */
public final class PB_Learning_In$BannerItem implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long bannerId;
    @ProtoField(id = 2)
    public String imgUrl;
    @ProtoField(id = 3)
    public String linkUrl;
}
