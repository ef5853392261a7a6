package com.welsato.h.model_practice.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * Correction result of one item, per sub-item.
 */
public final class Model_Practice$CorrectInfoPack implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<Model_Practice$CorrectInfo> correctInfoList;
}
