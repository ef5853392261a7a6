package com.welsato.h.model_library.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * Part of the same cycle: grade to boards to subjects to grades. Stop on null or empty lists.
 */
public final class Model_Library$LibraryGradeTree implements Serializable{
    @ProtoField(
        id = 1
    )
    public int grade;
    /**
     * 名称
     */
    @ProtoField(
        id = 2
    )
    public String gradeName;
    @ProtoField(
        id = 3,
        tag = ProtoField.Tag.REPEATED
    )
    public List<Model_Library$LibraryBoardTree> boards;
    public static final long serialVersionUID = 0L;


}
