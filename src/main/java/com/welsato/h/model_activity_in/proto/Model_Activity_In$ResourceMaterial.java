package com.welsato.h.model_activity_in.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * One material of a resource: its data and the time window it is valid in.
 */
public final class Model_Activity_In$ResourceMaterial implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String id;
    @e(id = 2)
    public String resourceMetaKey;
    @e(id = 3)
    public String originalData;
    @e(id = 4)
    public long startTime;
    @e(id = 5)
    public long endTime;
}
