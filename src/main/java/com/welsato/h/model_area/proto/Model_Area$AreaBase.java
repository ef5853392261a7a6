/*
 * Serializable node of an area tree: each node carries its codes, name and level, and subArea
 * holds child nodes of this same type, so a whole hierarchy nests inside one object.
 */
package com.welsato.h.model_area.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class Model_Area$AreaBase implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 6
    )
    public int level;
    @e(
            id = 7,
            tag = e.a.REPEATED
    )
    public List<Model_Area$AreaBase> subArea;
    @e(
            id = 3
    )
    public int areaCode;
    @e(
            id = 4
    )
    public int currentCode;
    @e(
            id = 5
    )
    public String name;
    @e(
            id = 1
    )
    public int provinceCode;
    @e(
            id = 2
    )
    public int cityCode;
}
