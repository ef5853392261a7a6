/*
 * Serializable holder of four int fields; their ids run x, y, w, h as 1 to 4, which differs from
 * the declaration order.
 */
package com.welsato.h.model_in_web.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_In_Web$Chart implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 1
    )
    public int x;
    @e(
            id = 3
    )
    public int w;
    @e(
            id = 4
    )
    public int h;
    @e(
            id = 2
    )
    public int y;
}
