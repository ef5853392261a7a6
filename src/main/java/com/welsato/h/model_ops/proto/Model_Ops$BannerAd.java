package com.welsato.h.model_ops.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * An operation banner: its id, image and the scheme it opens.
 */
public final class Model_Ops$BannerAd implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long bannerId;
    @ProtoField(id = 2)
    public String imageUrl;
    @ProtoField(id = 3)
    public String scheme;
}
