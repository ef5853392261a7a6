package com.welsato.h.model_in_web.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Leaf of the tree; it holds no further list.
 */
public final class Model_In_Web$SubjectTree implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 1
    )
    public int subject;
    @ProtoField(
            id = 2
    )
    public String subjectName;
}
