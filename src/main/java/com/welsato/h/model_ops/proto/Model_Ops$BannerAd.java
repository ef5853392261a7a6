package com.welsato.h.model_ops.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * An operation banner: its id, image and the scheme it opens.
 */
public final class Model_Ops$BannerAd implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long bannerId;
    @e(id = 2)
    public String imageUrl;
    @e(id = 3)
    public String scheme;
}
