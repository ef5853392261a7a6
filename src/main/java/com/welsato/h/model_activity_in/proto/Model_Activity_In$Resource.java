package com.welsato.h.model_activity_in.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * One configured resource: its meta (key and name) and its materials.
 */
public final class Model_Activity_In$Resource implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public Model_Activity_In$ResourceMeta meta;
    @e(id = 2, tag = e.a.REPEATED)
    public List<Model_Activity_In$ResourceMaterial> materialList;
}
