/*
 * Search statistics: a total search count and an average count, both held as long.
 */
package com.welsato.h.learning_in.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Learning_In$SearchReport implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long searchCount;
    @e(id = 2)
    public long searchCountAvg;
}
