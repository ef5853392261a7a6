package com.welsato.h.library.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_library.proto.Model_Library$Textbook;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The popular book of the subject for the new choice (bookId 0 when there is none).
 */
public final class PB_Library$ChangeIndexSubjectBookResp implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public Model_Library$Textbook popularBook;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
