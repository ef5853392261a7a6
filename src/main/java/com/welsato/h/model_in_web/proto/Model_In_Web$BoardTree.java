package com.welsato.h.model_in_web.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * Middle level of the tree: Model_In_Web$GradeTree holds boards, and each board holds subjects.
 */
public final class Model_In_Web$BoardTree implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 3,
            tag = ProtoField.Tag.REPEATED
    )
    public List<Model_In_Web$SubjectTree> subjects;
    @ProtoField(
            id = 1
    )
    public int board;
    @ProtoField(
            id = 2
    )
    public String boardName;
}
