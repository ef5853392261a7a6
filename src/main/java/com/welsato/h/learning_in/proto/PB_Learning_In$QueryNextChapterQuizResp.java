/*
 * Response holding a list of Model_Practice$PracticeBook entries and a hasMore flag, plus the
 * shared base response, which Gson reads and writes under the JSON key BaseResp.
 */
package com.welsato.h.learning_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeBook;

import com.google.gson.annotations.SerializedName;
import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class PB_Learning_In$QueryNextChapterQuizResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_Practice$PracticeBook> practiceBooks;
    /**
     * A primitive boolean: if nothing sets it, it stays false, Java's default for the field.
     */
    @e(id = 2)
    public boolean hasMore;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
