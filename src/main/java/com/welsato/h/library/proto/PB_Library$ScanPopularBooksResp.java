/*
 * Lists the popular textbooks for the subject, board and grade of a
 * PB_Library$ScanPopularBooksReq; unlike the other scan responses it has no cursor or hasMore
 * field.
 */
package com.welsato.h.library.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_library.proto.Model_Library$Textbook;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The popular books of a subject, board and grade.
 */
public final class PB_Library$ScanPopularBooksResp implements Serializable {

    public static final long serialVersionUID = 0;
    /**
     * Books in the order the server sent them.
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_Library$Textbook> bookList;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
