/*
 * Holds four public int fields, x, y, w and h, tagged with e ids 1 to 4; OcrResult keeps a list of
 * these in its charts field.
 */
package com.welsato.h.model_item.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_Item$Chart implements Serializable{
    @e(
        id = 1
    )
    public int x;
    @e(
        id = 2
    )
    public int y;
    @e(
        id = 3
    )
    public int w;
    @e(
        id = 4
    )
    public int h;
    public static final long serialVersionUID = 0L;


}
