package com.welsato.h.model_ssugc.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * A banner of the question square: id, image and the link it opens.
 */
public final class Model_SSUGC$UgcBannerInfo implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long bannerId;
    @e(id = 2)
    public String image;
    @e(id = 3)
    public String openLink;
}
