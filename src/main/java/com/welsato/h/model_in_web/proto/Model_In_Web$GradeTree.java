package com.welsato.h.model_in_web.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the grade, board, subject tree. The boards list stays null until assigned.
 */
public final class Model_In_Web$GradeTree implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 3,
            tag = ProtoField.Tag.REPEATED
    )
    public List<Model_In_Web$BoardTree> boards;
    @ProtoField(
            id = 1
    )
    public int grade;
    @ProtoField(
            id = 2
    )
    public String gradeName;
}
