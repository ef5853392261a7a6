package com.welsato.h.learning_in.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * Banner module: its items and the auto-play interval in seconds.
 */
public final class PB_Learning_In$BannerModule implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<PB_Learning_In$BannerItem> items;
    @ProtoField(id = 2)
    public int duration;
}
