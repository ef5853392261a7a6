package com.welsato.h.learning_in.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * One watched concept video with the time it was last watched.
 */
public final class PB_Learning_In$ObdaLiaWatchHistory implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public PB_Learning_In$ObdaLia obdaLia;
    @e(id = 2)
    public long lastWatchTime;
}
