package com.welsato.h.model_practice.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * One practice (quiz): its id, the exam it belongs to, the grade and its items.
 */
public final class Model_Practice$Practice implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long id;
    @ProtoField(id = 2)
    public long examId;
    @ProtoField(id = 3)
    public int grade;
    @ProtoField(id = 4, tag = ProtoField.Tag.REPEATED)
    public List<Model_Practice$PracticeItem> items;
}
