package com.welsato.h.learning_in.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * One banner: its id, image and the link it opens.
 */
public final class PB_Learning_In$BannerItem implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long bannerId;
    @e(id = 2)
    public String imgUrl;
    @e(id = 3)
    public String linkUrl;
}
