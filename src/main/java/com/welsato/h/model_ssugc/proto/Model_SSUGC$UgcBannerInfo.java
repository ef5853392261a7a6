package com.welsato.h.model_ssugc.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * A banner of the question square: id, image and the link it opens.
 */
public final class Model_SSUGC$UgcBannerInfo implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long bannerId;
    @ProtoField(id = 2)
    public String image;
    @ProtoField(id = 3)
    public String openLink;
}
