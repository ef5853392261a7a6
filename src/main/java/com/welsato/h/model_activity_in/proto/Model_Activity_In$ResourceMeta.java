package com.welsato.h.model_activity_in.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * Key and name of a resource group.
 */
public final class Model_Activity_In$ResourceMeta implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String key;
    @e(id = 2)
    public String name;
}
