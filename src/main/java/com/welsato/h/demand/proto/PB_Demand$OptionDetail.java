package com.welsato.h.demand.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * One option of a book-demand list: its key, the text shown, whether it can be picked, and its enum
 * number.
 */
public final class PB_Demand$OptionDetail implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public String key;
    @ProtoField(id = 2)
    public String desc;
    @ProtoField(id = 3)
    public boolean disable;
    @ProtoField(id = 4)
    public int enumNum;
}
