package com.welsato.h.model_in_web.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Four string parts of one item, each null until set.
 */
public final class Model_In_Web$WebItemBundler implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 1
    )
    public String content;
    @ProtoField(
            id = 3
    )
    public String hint;
    @ProtoField(
            id = 2
    )
    public String answer;
    @ProtoField(
            id = 4
    )
    public String remark;
}
