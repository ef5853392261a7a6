package com.welsato.h.model_formula.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

public final class Model_Formula$OralSolution implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 3
    )
    public String questionType;
    @ProtoField(
            id = 4
    )
    public String solveMethod;
    @ProtoField(
            id = 1
    )
    public String name;
    /**
     * The list keeps step order. It is null until assigned, not empty.
     */
    @ProtoField(
            id = 2,
            tag = ProtoField.Tag.REPEATED
    )
    public List<Model_Formula$OralStep> steps;
}
