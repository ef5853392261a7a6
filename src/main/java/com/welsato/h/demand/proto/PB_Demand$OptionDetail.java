package com.welsato.h.demand.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * One option of a book-demand list: its key, the text shown, whether it can be picked, and its enum
 * number.
 */
public final class PB_Demand$OptionDetail implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String key;
    @e(id = 2)
    public String desc;
    @e(id = 3)
    public boolean disable;
    @e(id = 4)
    public int enumNum;
}
