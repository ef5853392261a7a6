package com.welsato.h.model_item_search.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * Outline of a question cut from a page, as points.
 */
public final class Model_ItemSearch$CutFrame implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<Model_ItemSearch$SSPoint> points;
}
