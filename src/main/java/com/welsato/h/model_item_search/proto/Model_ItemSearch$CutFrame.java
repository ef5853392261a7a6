package com.welsato.h.model_item_search.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * Outline of a question cut from a page, as points.
 */
public final class Model_ItemSearch$CutFrame implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_ItemSearch$SSPoint> points;
}
