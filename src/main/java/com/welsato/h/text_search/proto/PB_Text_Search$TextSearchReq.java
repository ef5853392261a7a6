/*
 * Request for a typed-text search whose hits come back in TextSearchResp as concept videos, books
 * and solutions.
 */
package com.welsato.h.text_search.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Searches solutions, books and concept videos by typed text.
 */
public final class PB_Text_Search$TextSearchReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String text;
    @e(id = 2)
    public int count;
    @e(id = 3)
    public int grade;
    /**
     * Gson reads and writes this field under the key BaseReq.
     */
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
