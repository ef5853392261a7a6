package com.welsato.h.library.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.comm_req.proto.PB_CommReq$ScanReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for one page of the popular books of a subject, board and grade.
 */
public final class PB_Library$ScanPopularBooksReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int subject;
    @e(id = 2)
    public int board;
    @e(id = 3)
    public int grade;
    @e(id = 4)
    public PB_CommReq$ScanReq scanReq;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
