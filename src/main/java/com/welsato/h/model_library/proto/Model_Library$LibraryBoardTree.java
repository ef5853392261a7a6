package com.welsato.h.model_library.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * Holds subjects, whose grades hold boards again, so these tree types can nest with no end set by
 * the types.
 */
public final class Model_Library$LibraryBoardTree implements Serializable{
    @ProtoField(
        id = 1
    )
    public int board;
    /**
     * 名称
     */
    @ProtoField(
        id = 2
    )
    public String boardName;
    @ProtoField(
        id = 3,
        tag = ProtoField.Tag.REPEATED
    )
    public List<Model_Library$LibrarySubjectTree> subjects;
    public static final long serialVersionUID = 0L;


}
