/*
 * Request body carrying the grade whose master-class cards are wanted; the reply is
 * PB_Learning_In$GetMasterClassesHomePageResp.
 */
package com.welsato.h.learning_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the master-class cards of a grade.
 */
public final class PB_Learning_In$GetMasterClassesHomePageReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int grade;
    /**
     * Sent empty, as PB_Base$BaseReq declares no fields.
     */
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
