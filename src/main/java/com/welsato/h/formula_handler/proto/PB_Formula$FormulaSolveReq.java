package com.welsato.h.formula_handler.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks the server to solve the formula in an uploaded image (image is its storage key).
 */
public final class PB_Formula$FormulaSolveReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String image;
    @e(id = 2)
    public int paramType;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
