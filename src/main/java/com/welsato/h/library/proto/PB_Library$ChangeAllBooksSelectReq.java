package com.welsato.h.library.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Saves the grade and board the user picked for all subjects.
 */
public final class PB_Library$ChangeAllBooksSelectReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int grade;
    @e(id = 2)
    public int board;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
