package com.welsato.h.learning_in.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * Banner module: its items and the auto-play interval in seconds.
 */
public final class PB_Learning_In$BannerModule implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<PB_Learning_In$BannerItem> items;
    @e(id = 2)
    public int duration;
}
