package com.welsato.h.model_formula.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * One entry of Model_Formula$OralSolution.steps; each field is null until set.
 */
public final class Model_Formula$OralStep implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 1
    )
    public String name;
    @ProtoField(
            id = 3
    )
    public String remark;
    @ProtoField(
            id = 2
    )
    public String step;
}
