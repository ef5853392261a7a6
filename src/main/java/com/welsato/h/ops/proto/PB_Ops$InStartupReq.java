/*
 * Request holding the grade id and board as plain ints plus the shared base request under Gson key
 * "BaseReq"; Pb_In_Service.clientStartupRxJava pairs it with /h/in/clientStartup.
 */
package com.welsato.h.ops.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Start-up request with the user's grade and board.
 */
public final class PB_Ops$InStartupReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int gradeId;
    @e(id = 2)
    public int board;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
