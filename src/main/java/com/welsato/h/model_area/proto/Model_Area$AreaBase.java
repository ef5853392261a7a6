package com.welsato.h.model_area.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

public final class Model_Area$AreaBase implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 6
    )
    public int level;
    /**
     * Holds the same type, so areas nest into a tree of any depth; the list is null until
     * assigned.
     */
    @ProtoField(
            id = 7,
            tag = ProtoField.Tag.REPEATED
    )
    public List<Model_Area$AreaBase> subArea;
    @ProtoField(
            id = 3
    )
    public int areaCode;
    @ProtoField(
            id = 4
    )
    public int currentCode;
    @ProtoField(
            id = 5
    )
    public String name;
    @ProtoField(
            id = 1
    )
    public int provinceCode;
    @ProtoField(
            id = 2
    )
    public int cityCode;
}
