package com.welsato.h.model_activity_in.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * One configured resource: its meta (key and name) and its materials.
 */
public final class Model_Activity_In$Resource implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public Model_Activity_In$ResourceMeta meta;
    @ProtoField(id = 2, tag = ProtoField.Tag.REPEATED)
    public List<Model_Activity_In$ResourceMaterial> materialList;
}
