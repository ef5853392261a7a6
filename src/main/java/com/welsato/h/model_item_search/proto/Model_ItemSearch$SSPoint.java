package com.welsato.h.model_item_search.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * A point of a cut outline, as fractions of the image width (x) and height (y).
 */
public final class Model_ItemSearch$SSPoint implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public double x;
    @e(id = 2)
    public double y;
}
